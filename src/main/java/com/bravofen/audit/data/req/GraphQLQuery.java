/*
 * Passes a query string through SessionEventEncoder.wrap with "query{" and "}" and keeps the
 * result; the private constructor makes build the only way to create one.
 */
package com.bravofen.audit.data.req;

import util.SessionEventEncoder;

import java.io.Serializable;

public class GraphQLQuery implements Serializable {
  private String query;

  private GraphQLQuery(String query) {
    this.query = query;
  }

  public static GraphQLQuery build(String query) {
    query = SessionEventEncoder.wrap("query{", query, "}");
    return new GraphQLQuery(query);
  }
}
