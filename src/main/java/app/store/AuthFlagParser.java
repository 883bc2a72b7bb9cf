/*
 * Decodes a FlatBuffers MessageTable reply and scans its records for the key "auth_flag". A found
 * value is stored in authFlag and through MultiProcessPrefs.putFlag; half auth mode in a
 * debuggable app then refreshes device ids, and the CloudManager singleton is updated. parse
 * returns -1 for a nonzero status and 0 otherwise.
 */
package app.store;

import android.content.Context;

import java.nio.ByteBuffer;

import app.cloud.manager.CloudManager;
import app.common.net.AppInfo;
import app.device.id.DeviceIds;
import app.cache.storage.prefs.MultiProcessPrefs;
import app.cache.convert.Converter;
import org.cloud.library.AbstractCloudConfig;
import kotlin.jvm.internal.Intrinsics;
import stream.DataReader;

public final class AuthFlagParser extends Converter<Integer> {
  /**
   * Stays -1 until parse finds an "auth_flag" record.
   */
  public int authFlag = -1;

  static {
    new AuthParserCompanion((byte) 0);
  }

  public AuthFlagParser(Context context) {
    super(context);
  }

  @Override public final void load(DataReader paramData) {
    if (paramData == null) {
      Intrinsics.throwJavaNpe();
      throw null;
    }
    // The short is read and discarded; a null reader throws before any read.
    paramData.readShort();
  }

  public final Object parse(ByteBuffer data) {
    MessageTable root = MessageTable.getRootAsMessageTable(data);
    root.getString();
    int status = (int) (short)root.getFlag();
    root.getTimestamp();
    int count = root.getCount();
    // A nonzero status returns -1 without changing authFlag or prefs.
    if((int)((short)status) != 0) {
      return -1;
    }

    // look for the "auth_flag" entry; without one there is nothing to update
    int i = 0;
    TableReader row;
    do {
      if(i >= count) {
        return 0;

      }

      row = root.getRecord(i++);
    } while(!"auth_flag".equals(row.getKey()));

    // Only the exact string "1" counts; "true" or a null value sets 0.
    if("1".equals(row.getValue())) {
      this.authFlag = 1;
      MultiProcessPrefs.putFlag(true);
    }
    else {
      this.authFlag = 0;
      MultiProcessPrefs.putFlag(false);
    }

    AbstractCloudConfig config = CloudManager.getConfig();
    AbstractCloudConfig.AuthMode authMode = null;
    if(config != null) {
      authMode = config.getAuthMode();
    }

    if(authMode == AbstractCloudConfig.AuthMode.HALF_MODE && AppInfo.isDebuggable()) {
      DeviceIds.refreshIds(AppInfo.getContext());
    }

    CloudManager currentManager = CloudManager.instance;
    currentManager.update();

    return 0;

  }

  public static final class AuthParserCompanion {
    public AuthParserCompanion() {
      super();
    }

    public AuthParserCompanion(byte b) {
      this();
    }
  }
}
