/*
 * Unchecked auth failure built on Spring Security OAuth2's
 * UnapprovedClientAuthenticationException, so handlers for that type or OAuth2Exception also catch
 * it.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.exception.runtime;

import org.springframework.security.oauth2.common.exceptions.UnapprovedClientAuthenticationException;

public class GeneralAuthException extends UnapprovedClientAuthenticationException {
    public GeneralAuthException(String msg) {
        super(msg);
    }

    public GeneralAuthException(String msg, Throwable t) {
        super(msg, t);
    }
}
