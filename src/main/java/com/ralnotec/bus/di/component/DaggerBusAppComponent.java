/*
 * Implements BusAppComponent through a builder that requires a Graph and accepts a deprecated
 * BusModule only to null-check it. The private constructor keeps neither input, so the built
 * component holds no state.
 */
package com.ralnotec.bus.di.component;

import com.ralnotec.bus.di.BusModule;
import com.ralnotec.sdk.dagger.component.Graph;

import dagger.internal.Preconditions;

public final class DaggerBusAppComponent implements BusAppComponent {
  private DaggerBusAppComponent(Graph graphParam) {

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
      Preconditions.checkNotNull(busModule);
      return this;
    }

    public Builder graph(Graph graph) {
      this.graph = Preconditions.checkNotNull(graph);
      return this;
    }

    public BusAppComponent build() {
      // Throws when graph() was never called on this builder.
      Preconditions.checkBuilderRequirement(graph, Graph.class);
      return new DaggerBusAppComponent(graph);
    }
  }
}
