/*
 * Copies a fixed ad config, asset name, asset type and value into an event builder when apply
 * runs. The holder and asset are rebuilt from the builders of the wrapper's current ones, so only
 * these fields change and their other fields carry over.
 */
package unnamed;

public final class AdAssetsSetter implements AdEventMutator {
    public final AdConfigProto adConfig;
    public final String assetName;
    public final AssetType assetType;
    public final String value;

    public AdAssetsSetter(AdConfigProto adConfig, String assetName, AssetType assetType, String value) {
        this.adConfig = adConfig;
        this.assetName = assetName;
        this.assetType = assetType;
        this.value = value;
    }

    @Override
    public final void apply(AdEventBuilder wrapper) {
        // The holder is taken from the wrapper, changed, then set back. Without the set call, the
        // wrapper would keep its old holder.
        AdConfigHolderBuilder adConfigBuilder = (AdConfigHolderBuilder) wrapper.getAdConfigHolder().toBuilder();
        adConfigBuilder.setAdConfig(this.adConfig);
        wrapper.setAdConfigHolder(adConfigBuilder);
        AssetBuilder assetBuilder = (AssetBuilder) wrapper.getAsset().toBuilder();
        assetBuilder.setName(this.assetName);
        assetBuilder.setType(this.assetType);
        wrapper.setAsset(assetBuilder);
        wrapper.setValue(this.value);
    }
}
