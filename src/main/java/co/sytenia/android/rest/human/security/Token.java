package co.sytenia.android.rest.human.security;

/**
 * The signed-in user's id and the token the server issued for that user.
 */
public class Token {

    private final int userId;
    private final String token;

    public Token(int userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    public int getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
