package app.barcode.proto;

import app.barcode.result.GeneratedMessageBase;
import app.barcode.result.ConfigSource;

public final class DownloadListener2 extends GeneratedMessageBase implements ConfigSource {
   public static final DownloadListener2 DEFAULT_INSTANCE;
   public int bitField0_;
   public String id_;
   public String label_;
   public String hint_;
   public String tag_;
   public ListIteratorWrapper source_;
   public ListIteratorWrapper target_;
   public String key_;

   static {
      DownloadListener2 instance = new DownloadListener2();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageBase.registerDefaultInstance(DownloadListener2.class, instance);
   }

   public DownloadListener2() {
      this.id_ = "";
      this.label_ = "";
      this.hint_ = "";
      this.tag_ = "";
      this.key_ = "";
   }

   public static DownloadListener2 defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static DownloadListener2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final String getId() {
      return this.id_;
   }

   public final String getLabel() {
      return this.label_;
   }

   public final String getHint() {
      return this.hint_;
   }

   public final String getTag() {
      return this.tag_;
   }

   public final ListIteratorWrapper getSource() {
      ListIteratorWrapper source = this.source_;
      if (source == null) {
         source = ListIteratorWrapper.getDefaultInstance();
      }

      return source;
   }

   public final ListIteratorWrapper getTarget() {
      ListIteratorWrapper target = this.target_;
      if (target == null) {
         target = ListIteratorWrapper.getDefaultInstance();
      }

      return target;
   }

   public final String getKey() {
      return this.key_;
   }

   // Requests: 1 initialized state, 3 schema info, 4 new instance, 5 builder, 6 default instance.
   @Override
   public final Object dispatch(int method, Object arg, Object extra) {
      if (method == 1) {
         return (byte)1;
      } else if (method == 3) {
         Object[] fields = new Object[]{"", "", "", "", "", "", "", ""};
         return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", fields);
      } else if (method == 4) {
         return new DownloadListener2();
      } else if (method == 5) {
         return new SettingsBuilder(null);
      } else {
         return method == 6 ? DEFAULT_INSTANCE : null;
      }
   }
}
