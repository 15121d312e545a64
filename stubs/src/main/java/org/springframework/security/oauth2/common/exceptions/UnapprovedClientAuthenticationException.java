/*
 * Stand-in for the exception of the same name in the legacy spring-security-oauth2 artifact,
 * which the registry here does not serve. Only the constructors the library calls.
 */
package org.springframework.security.oauth2.common.exceptions;

/**
 * Extends RuntimeException directly, unlike the library class, whose parent is
 * ClientAuthenticationException.
 */
public class UnapprovedClientAuthenticationException extends RuntimeException {
    public UnapprovedClientAuthenticationException(String msg) {
        super(msg);
    }

    public UnapprovedClientAuthenticationException(String msg, Throwable t) {
        super(msg, t);
    }
}
