/*
 * Maps the integer codes 1 to 4 for credential kinds onto enum constants.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.eum;

public enum AuthType {
    UserName(1), Email(2), Phone(3), SMS(4);

    private int authType;

    AuthType(int authtype) {
        this.authType = authtype;
    }

    /**
     * Scans values() in order. Any other code, such as 0 or 9, falls back to UserName instead of
     * null.
     */
    public static AuthType convertTo(int intType) {
        for (AuthType type : AuthType.values()) {
            if (type.authType == intType) {
                return type;
            }
        }
        return AuthType.UserName;
    }

    public int getAuthType() {
        return authType;
    }
}
