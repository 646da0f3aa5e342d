/*
 * Matches the domain part of a typed address against a fixed list of mail domains, ignoring case.
 * suggest returns up to five matching domains in list order, together with the lower-cased text
 * before the first '@'. Text with no '@', or a null constraint, gives an empty name and no
 * matches.
 */
package belvario.carpool.ride.share.ui.profile.widgets;

import java.util.ArrayList;
import java.util.List;

class EmailSuggester {

    private final List<String> emails;

    EmailSuggester(List<String> emails) {
        this.emails = emails;
    }

    static class EmailSuggestions {
        private final String email;
        private final List<String> suggestions;

        EmailSuggestions(String email, List<String> suggestions) {
            this.email = email;
            this.suggestions = suggestions;
        }

        public List<String> getSuggestions() {
            return suggestions;
        }

        public String getEmail() {
            return email;
        }
    }

    private void trimToFiveEmails(List<String> list) {
        if (list.size() > 5) {
            // The first five are copied out before clearing, because a subList view of the same
            // list would be invalidated by clear(). For example, seven matches become the first
            // five, still in their original order.
            List<String> subList = new ArrayList<>(list)
                    .subList(0, 5);
            list.clear();
            list.addAll(subList);
        }
    }

    EmailSuggestions suggest(CharSequence constraint) {
        String email = "";
        List<String> newSuggestions = new ArrayList<>();
        if (constraint != null) {
            String text = constraint.toString().toLowerCase();
            int i = text.indexOf("@");
            if (i >= 0) {
                email = text.substring(0, i);
                // The domain keeps its leading '@'. For "Ann@g" the name is "ann" and the domain
                // is "@g", so "@gmail.com" matches. A bare "ann@" gives the domain "@", which
                // matches every entry.
                String domain = text.substring(i);
                for (int j = 0; j < emails.size(); j++) {
                    String suggestion = emails.get(j);
                    if (("@" + suggestion.toLowerCase()).startsWith(domain)) {
                        // The entry is added in its original case; lower-casing applies only to
                        // the comparison.
                        newSuggestions.add(suggestion);
                    }
                }
                trimToFiveEmails(newSuggestions);
            }
        }
        return new EmailSuggestions(email, newSuggestions);
    }
}
