package unnamed;

public final class AdAssetsSetter implements AdEventMutator {
    public final AdConfigProto adConfig;
    public final String assetName;
    public final AssetType assetType;
    public final String value;

    public AdAssetsSetter(AdConfigProto adConfig2, String assetName2, AssetType assetType2, String value2) {
        this.adConfig = adConfig2;
        this.assetName = assetName2;
        this.assetType = assetType2;
        this.value = value2;
    }

    @Override
    public final void apply(AdEventBuilder wrapper) {
        AdConfigProto config = this.adConfig;
        String assetName2 = this.assetName;
        AssetType assetType2 = this.assetType;
        String value2 = this.value;
        AdConfigHolderBuilder adConfigBuilder = (AdConfigHolderBuilder) wrapper.getAdConfigHolder().toBuilder();
        adConfigBuilder.setAdConfig(config);
        wrapper.setAdConfigHolder(adConfigBuilder);
        AssetBuilder assetBuilder = (AssetBuilder) wrapper.getAsset().toBuilder();
        assetBuilder.setName(assetName2);
        assetBuilder.setType(assetType2);
        wrapper.setAsset(assetBuilder);
        wrapper.setValue(value2);
    }
}
