/*
 * Builds a new ChunkFileOpener on each get. The bridge source is wrapped in a SourceAdapter and a
 * LazyValue rather than resolved here.
 */
package app.galtelio;

public final class ChunkFileOpenerProvider implements assetcore.ObjectFactory {

    public final assetcore.ObjectSource assetPackBridgeSource;

    public ChunkFileOpenerProvider(assetcore.DelegatingSource assetPackBridgeSource) {
        this.assetPackBridgeSource = assetPackBridgeSource;
    }

    @Override
    public final Object get() {
        return new ChunkFileOpener(new assetcore.LazyValue(new assetcore.SourceAdapter(this.assetPackBridgeSource)));
    }
}
