/*
 * Builder that starts from the RequestDefaults default instance.
 */
package unnamed;

public final class ProtoRequestBuilder extends BaseProtoBuilder implements ProtoOrBuilder {
   public ProtoRequestBuilder(RequestParams params) {
      super(RequestDefaults.getDefaultInstance());
   }
}
