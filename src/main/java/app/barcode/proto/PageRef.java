package app.barcode.proto;

import app.barcode.result.GeneratedMessageBase;
import app.barcode.result.ConfigSource;

public final class PageRef extends GeneratedMessageBase implements ConfigSource {
   public static final PageRef DEFAULT_INSTANCE;
   public byte initializedState;
   public String id_;
   public String value_;
   public int version_;

   static {
      PageRef instance = new PageRef();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageBase.registerDefaultInstance(PageRef.class, instance);
   }

   public PageRef() {
      this.initializedState = 2;
      this.id_ = "";
      this.value_ = "";
   }

   public static PageRef defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static PageRef getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final String getId() {
      return this.id_;
   }

   public final String getValue() {
      return this.value_;
   }

   // Requests: 1 initialized state, 3 schema info, 4 new instance, 5 builder, 6 default instance; others store the initialized state.
   @Override
   public final Object dispatch(int method, Object arg, Object extra) {
      if (method == 1) {
         return this.initializedState;
      } else if (method == 3) {
         Object[] fields = new Object[]{"", "", ""};
         return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", fields);
      } else if (method == 4) {
         return new PageRef();
      } else if (method == 5) {
         return new AppInitializer(null);
      } else if (method == 6) {
         return DEFAULT_INSTANCE;
      } else {
         this.initializedState = arg == null ? (byte) 0 : (byte) 1;
         return null;
      }
   }
}
