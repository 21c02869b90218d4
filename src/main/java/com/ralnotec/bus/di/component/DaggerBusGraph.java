/*
 * Implements BusGraph through a builder: graph() is mandatory and is checked again in build(),
 * while busModule() only rejects null.
 */
package com.ralnotec.bus.di.component;

import com.ralnotec.bus.di.BusModule;
import com.ralnotec.sdk.dagger.component.Graph;

import dagger.internal.Preconditions;

public final class DaggerBusGraph implements BusGraph {
  private DaggerBusGraph(Graph graphParam) {

  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Graph graph;

    private Builder() {
    }

    @Deprecated
    public Builder busModule(BusModule busModule) {
      // The module is discarded after the check and nothing stores it.
      Preconditions.checkNotNull(busModule);
      return this;
    }

    public Builder graph(Graph graph) {
      this.graph = Preconditions.checkNotNull(graph);
      return this;
    }

    public BusGraph build() {
      Preconditions.checkBuilderRequirement(graph, Graph.class);
      // The constructor ignores its argument, so the component carries no state.
      return new DaggerBusGraph(graph);
    }
  }
}
