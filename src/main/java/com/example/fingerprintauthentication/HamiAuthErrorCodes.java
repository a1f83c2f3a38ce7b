/*
 * Declares no members; the handler and helper report every error with the literal code 566.
 */
package com.example.fingerprintauthentication;

public class HamiAuthErrorCodes {
}
