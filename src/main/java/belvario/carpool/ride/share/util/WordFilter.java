/*
 * Stores a word list in a trie over lowercase Cyrillic and Latin letters and answers exact-word
 * membership. The constructor inserts every word; contains walks the same path with findNode and
 * reports a hit only where a word was marked as ending.
 */
package belvario.carpool.ride.share.util;

public class WordFilter implements WordChecker {

    private static class TrieNode {
        /**
         * The 59 slots cover indices 0..58; slot 32 is never used.
         */
        TrieNode[] children = new TrieNode[59];
        boolean isWord;
    }

    private TrieNode root;

    public WordFilter(String[] wordList) {
        root = new TrieNode();
        for (String w : wordList) {
            insert(w);
        }
    }

    // Cyrillic 'а'..'я' map to 0..31, Latin 'a'..'z' to 33..58
    private static int charToIndex(char c) {
        if (c >= 'а' && c <= 'я') {
            return c - 'а';
        } else if (c >= 'a' && c <= 'z') {
            return 33 + c - 'a';
        }
        return -1;
    }

    private static boolean isSupportedChar(char c) {
        return charToIndex(c) >= 0;
    }

    /**
     * A word with an unsupported character, such as a digit, space or 'ё', is dropped at that
     * point; nodes made for its earlier letters remain but are not marked. An empty word marks the
     * root.
     */
    private synchronized void insert(String word) {
        word = word.toLowerCase();
        TrieNode node = root;
        for (int i = 0; i < word.length(); i++) {
            char c = word.charAt(i);
            if (!isSupportedChar(c)) {
                return;
            }
            int idx = charToIndex(c);
            if (node.children[idx] == null) {
                node.children[idx] = new TrieNode();
                node = node.children[idx];
            } else {
                node = node.children[idx];
            }
        }
        node.isWord = true;
    }

    private TrieNode findNode(String word) {
        word = word.toLowerCase();
        if (StringUtils.isNullOrEmpty(word)) return null;
        TrieNode node = root;
        for (int i = 0; i < word.length(); i++) {
            char c = word.charAt(i);
            if (!isSupportedChar(c)) {
                return null;
            }
            int idx = charToIndex(c);
            if (node.children[idx] == null) {
                return null;
            } else {
                node = node.children[idx];
            }
        }
        return node;
    }

    @Override
    public synchronized boolean contains(String word) {
        // After inserting "cat", "Cat" matches once lowercased but the prefix "ca" does not,
        // because its node is not marked; the empty string is never found.
        TrieNode node = findNode(word);
        return node != null && node.isWord;
    }
}
