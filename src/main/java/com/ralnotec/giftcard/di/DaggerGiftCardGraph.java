/*
 * Builds the gift card graph in Dagger's generated style: a Builder collects the parent Graph, and
 * build creates the component. The component holds no state because GiftCardComponent declares no
 * injection methods.
 */
package com.ralnotec.giftcard.di;

import com.ralnotec.sdk.dagger.component.Graph;

import dagger.internal.Preconditions;

public final class DaggerGiftCardGraph implements GiftCardGraph {
    /**
     * The parent graph is required by the builder but is not stored.
     */
    private DaggerGiftCardGraph(final Graph graphParam) {

    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private Graph graph;

        private Builder() {
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This method
         * is a no-op.
         */
        @Deprecated
        public Builder giftCardModule(final GiftCardModule giftCardModuleParam) {
            // Only checks for null; the module instance is then discarded.
            Preconditions.checkNotNull(giftCardModuleParam);
            return this;
        }

        public Builder graph(final Graph graphParam) {
            this.graph = Preconditions.checkNotNull(graphParam);
            return this;
        }

        public GiftCardGraph build() {
            // Throws if graph was never called, so graph must be set before build.
            Preconditions.checkBuilderRequirement(this.graph, Graph.class);
            return new DaggerGiftCardGraph(this.graph);
        }
    }
}
