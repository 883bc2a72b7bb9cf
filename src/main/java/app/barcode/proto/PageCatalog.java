/*
 * Message type with name, title and description strings, four repeated lists, a nested
 * ConfigFactory header and a version number. One default instance is registered with
 * GeneratedMessageBase at class load. The getters return list fields directly and fall back to the
 * ConfigFactory default for an unset header. Unlike messages that always report initialized, it
 * keeps an initializedState byte that dynamicMethod both reads and writes.
 */
package app.barcode.proto;

import java.util.List;

import app.barcode.result.ConfigFactory;
import app.barcode.result.ConfigSource;
import app.barcode.result.FieldInfo;
import app.barcode.result.GeneratedMessageBase;
import app.barcode.result.ItemListMessage;
import app.barcode.result.ProtoList;

public final class PageCatalog extends GeneratedMessageBase implements ConfigSource {
   public static final PageCatalog DEFAULT_INSTANCE;
   public byte initializedState;
   public String name_;
   public String title_;
   public ProtoList pages_;
   public ProtoList tags_;
   public ProtoList sections_;
   public ProtoList flags_;
   public String description_;
   public ConfigFactory header_;
   public int version_;

   static {
      PageCatalog instance = new PageCatalog();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageBase.registerDefaultInstance(PageCatalog.class, instance);
   }

   public PageCatalog() {
      // Starts at 2, which differs from the 0 and 1 that dynamicMethod's fallback branch stores,
      // so a fresh message reports 2 until that branch runs.
      this.initializedState = 2;
      this.name_ = "";
      this.title_ = "";
      // All four lists start as the shared empty list, so their getters return a List rather than
      // null.
      this.pages_ = GeneratedMessageBase.emptyProtobufList();
      this.tags_ = GeneratedMessageBase.emptyProtobufList();
      this.sections_ = GeneratedMessageBase.emptyProtobufList();
      this.flags_ = GeneratedMessageBase.emptyProtobufList();
      this.description_ = "";
   }

   public static PageCatalog defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static PageCatalog getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final String getName() {
      return this.name_;
   }

   public final String getTitle() {
      return this.title_;
   }

   public final List getPages() {
      return this.pages_;
   }

   public final List getTags() {
      return this.tags_;
   }

   public final List getSections() {
      return this.sections_;
   }

   public final List getFlags() {
      return this.flags_;
   }

   public final ConfigFactory getHeader() {
      ConfigFactory header = this.header_;
      // An unset header reads as the shared ConfigFactory default.
      if (header == null) {
         header = ConfigFactory.getDefaultInstance();
      }

      return header;
   }

   // Requests: 1 initialized state, 3 schema info, 4 new instance, 5 builder, 6 default instance; others store the initialized state.
   @Override
   public final Object dynamicMethod(int method, Object arg, Object extra) {
      if (method == 1) {
         return this.initializedState;
      } else if (method == 3) {
         Object[] fields = new Object[]{"", "", "", "", "", FieldInfo.class, "", BuildInfo.class, "", "", ItemListMessage.class, ""};
         return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", fields);
      } else if (method == 4) {
         return new PageCatalog();
      } else if (method == 5) {
         return new ComponentImpl(null);
      } else if (method == 6) {
         return DEFAULT_INSTANCE;
      } else {
         // A null arg stores 0 and any other arg stores 1. For example, dynamicMethod(2, null,
         // null) makes a later dynamicMethod(1, null, null) return 0.
         this.initializedState = arg == null ? (byte) 0 : (byte) 1;
         return null;
      }
   }
}
