// Stand-in for the Mail.ru auth SDK, which cannot be had here (no Mail.ru app or server): receives the outcome of a sign-in.
package ru.pelraro.auth.sdk;

public interface c {
    /** Success, with an a_2 result. */
    void aA(Object result);

    /** Failure, with an AuthError. */
    void az(Object error);
}
