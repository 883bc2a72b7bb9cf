package app.barcode.proto;

import app.barcode.result.GeneratedMessageBase;
import app.barcode.result.ProtoList;
import app.barcode.result.ConfigSource;

public final class LoadRequest extends GeneratedMessageBase implements ConfigSource {
   public static final LoadRequest DEFAULT_INSTANCE;
   public String path_;
   public ProtoList options_;
   public int version_;

   static {
      LoadRequest instance = new LoadRequest();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageBase.registerDefaultInstance(LoadRequest.class, instance);
   }

   public LoadRequest() {
      this.path_ = "";
      this.options_ = GeneratedMessageBase.emptyProtobufList();
   }

   public static LoadRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   // Requests: 1 initialized state, 3 schema info, 4 new instance, 5 builder, 6 default instance.
   @Override
   public final Object dispatch(int method, Object arg, Object extra) {
      if (method == 1) {
         return (byte)1;
      } else if (method == 3) {
         Object[] fields = new Object[]{"", "", "", AccountManager2.class};
         return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", fields);
      } else if (method == 4) {
         return new LoadRequest();
      } else if (method == 5) {
         return new ModelBuilder(null);
      } else {
         return method == 6 ? DEFAULT_INSTANCE : null;
      }
   }
}
