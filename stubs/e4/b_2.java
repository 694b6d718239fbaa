// Stand-in for the ads SDK's ad error (not the real SDK): a code and a message.
package e4;

public class b_2 {

    private final int code;
    private final String message;

    public b_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The error code. */
    public int c() {
        return code;
    }

    @Override
    public String toString() {
        return "code " + code + ": " + message;
    }
}
