/*
 * Builder that starts from the AppModuleProto default instance.
 */
package unnamed;

public final class AppModuleImpl extends ProtoLiteBuilder implements ProtoLiteMessageOrBuilder {
    public AppModuleImpl(BuilderMarker marker) {
        super(AppModuleProto.getDefaultInstance());
    }
}
