// Stand-in for the instance-id token store (decompiled name) and its token, a.
package d.e.c.x;

public final class p0 {
    private p0() {
    }

    public static final class a {
        /** Version of the stored token format. */
        public static final int b = 1;
        /** The token string. */
        public final String c;

        public a(String token) {
            this.c = token;
        }
    }
}
