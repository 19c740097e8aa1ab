package unnamed;

public final class ListBuilder extends BaseProtoBuilder implements ProtoOrBuilder {
   public ListBuilder() {
      super(ListMessage.getDefaultInstance());
   }

   public ListBuilder(ListBuilderParams params) {
      super(ListMessage.getDefaultInstance());
   }

   public final int getItemCount() {
      return ((ListMessage)this.message).getCount();
   }

   public final ListBuilder addItem(ListItem item) {
      this.ensureMutable();
      ListMessage.addItem((ListMessage)this.message, (ListItemMessage)item.build());
      return this;
   }

   public final ListBuilder clearItems() {
      this.ensureMutable();
      ListMessage.clearItems((ListMessage)this.message);
      return this;
   }
}
