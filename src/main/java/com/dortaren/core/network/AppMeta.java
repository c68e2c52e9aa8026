/*
 * App configuration contract in which base URL and app id must be supplied, while the refresh
 * path, seed endpoints and signing secrets have defaults.
 */
package com.dortaren.core.network;

import N3.d_2;

import java.util.List;

public interface AppMeta {
  String getBaseUrl();

  String getAppId();

  String getRefreshPath();

  List<String> getSeedEndpoints();

  String getIngressSignSecret();

  String getRequestSignSecret();

  public static final class DefaultImpls {
    public static String getRefreshPath(AppMeta $this) {
      return "/api/v1/auth/refresh";
    }

    public static List<String> getSeedEndpoints(AppMeta $this) {
      List<String> list;
      // The seed list comes only from getBaseUrl through d_2.X, so overriding the base URL changes
      // it.
      list = d_2.X($this.getBaseUrl());
      return list;
    }

    public static String getIngressSignSecret(AppMeta $this) {
      return "";
    }

    public static String getRequestSignSecret(AppMeta $this) {
      // Request signing falls back to the ingress secret, so overriding only getIngressSignSecret
      // changes both.
      return $this.getIngressSignSecret();
    }
  }
}
