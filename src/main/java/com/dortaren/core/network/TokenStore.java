package com.dortaren.core.network;

/** Reads and stores the auth tokens. */
public interface TokenStore {
  /** The cached access JWT, or null if none is stored. */
  String currentAccessToken();
  /** True when the user is logged in. */
  boolean isLoggedIn();
  /** The current access/refresh token pair. */
  TokenSnapshot tokenSnapshot();
  /** Persists a new token pair. */
  void saveTokens(String accessToken, String refreshToken);
  /** Drops the session. */
  void clearTokens();
  /** Marks the current session as expired. */
  void markSessionExpired();
}
