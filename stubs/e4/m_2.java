// Stand-in for the ads SDK's load error (not the real SDK): the error a failed load reports.
package e4;

public class m_2 extends b_2 {

    public m_2(int code, String message) {
        super(code, message);
    }
}
