/*
 * Holds a Parcelable snapshot of one download's progress and metadata so it can cross Android
 * Parcel boundaries. A snapshot is built either from a library DownloadEntry, copying its id,
 * sizes, status and file details, or from a Parcel produced by writeToParcel. updateFrom later
 * refreshes the same object from a newer entry with the matching id. The Parcel constructor and
 * writeToParcel must read and write fields in exactly the same order and types, because Parcel
 * data carries no field names.
 */
package app.download.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrenor.downloadlibrary.DownloadEntry;

public class DownloadInfo implements Parcelable {

    public int state = 0;
    public long lastTime;
    public int status;
    /**
     * 资源的总大小
     */
    public long totalBytes;
    public String title;
    public int category;
    /**
     * savePath, remark, extra and md5 start as empty strings only through the no-argument
     * constructor; the other constructors and updateFrom assign whatever the source holds, which
     * may be null.
     */
    public String savePath = "";
    public int httpCode;
    public long downloadId;
    public String failMsg;
    /**
     * 资源下载的大小
     */
    public long currentByte;
    public String thumbnail;
    public String packageName;
    public int versionCode;
    /**
     * 备注
     */
    public String remark = "";
    public String url;
    public String fileName;
    public String mimeType;
    public int supportNetWork;
    public String extra = "";
    public String md5 = "";

    public boolean resumable = false;

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel;
     * createFromParcel hands the Parcel to the Parcel constructor below.
     */
    public static final Parcelable.Creator<DownloadInfo> CREATOR = new Creator() {
        @Override
        public DownloadInfo createFromParcel(Parcel parcel) {
            return new DownloadInfo(parcel);
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };

    public DownloadInfo() {
    }

    /**
     * Reads fields in the same sequence writeToParcel writes them (status, httpCode, downloadId,
     * failMsg, ...); swapping or skipping one read shifts every later field onto the wrong value.
     */
    public DownloadInfo(Parcel in) {
        status = in.readInt();
        httpCode = in.readInt();
        downloadId = in.readLong();
        failMsg = in.readString();
        fileName = in.readString();
        currentByte = in.readLong();
        totalBytes = in.readLong();
        category = in.readInt();
        mimeType = in.readString();
        lastTime = in.readLong();
        supportNetWork = in.readInt();
        url = in.readString();
        title = in.readString();
        thumbnail = in.readString();
        packageName = in.readString();
        versionCode = in.readInt();
        state = in.readInt();
        savePath = in.readString();
        remark = in.readString();
        extra = in.readString();
        md5 = in.readString();
        // resumable travels as a single byte, so any nonzero byte reads back as true, matching the
        // 1 or 0 written out.
        resumable = in.readByte() != 0;
    }

    /**
     * Copies every field from the entry except httpCode and failMsg, which the entry does not
     * supply and are set here instead.
     */
    public DownloadInfo(DownloadEntry downInfo) {
        lastTime = downInfo.lastTime;
        title = downInfo.title;
        mimeType = downInfo.mimeType;
        status = downInfo.status;
        fileName = downInfo.fileName;
        currentByte = downInfo.currentBytes;
        totalBytes = downInfo.totalBytes;
        httpCode = -1;
        failMsg = "";
        downloadId = downInfo.id;
        category = downInfo.category;
        supportNetWork = downInfo.supportNetwork;
        url = downInfo.url;
        thumbnail = downInfo.thumbnail;
        packageName = downInfo.packageName;
        versionCode = downInfo.versionCode;
        state = downInfo.state;
        savePath = downInfo.savePath;
        remark = downInfo.remark;
        extra = downInfo.extra;
        md5 = downInfo.md5;
        resumable = downInfo.resumable;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the Parcel written below holds no file descriptors.
        return 0;
    }

    @Override
    public String toString() {
        // Lists only id, title, file name, status, MIME type, failure message, HTTP code, byte
        // counts, network flag and remark; url, paths, package details and md5 are left out.
        StringBuilder sb = new StringBuilder();
        sb.append("mId = ").append(downloadId);
        sb.append(", title=").append(title);
        sb.append(", mFileName=").append(fileName);
        sb.append(", mStatus=").append(status);
        sb.append(", mMimeType=").append(mimeType);
        sb.append(", mFailMsg=").append(failMsg);
        sb.append(", httpCode=").append(httpCode);
        sb.append(", currentByte=").append(currentByte);
        sb.append(" mTotalBytes = ").append(totalBytes);
        sb.append(" mSupportNetWork = ").append(supportNetWork);
        sb.append(" mRemark = ").append(remark);
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor; a new field has to be written and read at
        // the same position in both.
        dest.writeInt(status);
        dest.writeInt(httpCode);
        dest.writeLong(downloadId);
        dest.writeString(failMsg);
        dest.writeString(fileName);
        dest.writeLong(currentByte);
        dest.writeLong(totalBytes);
        dest.writeInt(category);
        dest.writeString(mimeType);
        dest.writeLong(lastTime);
        dest.writeInt(supportNetWork);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(thumbnail);
        dest.writeString(packageName);
        dest.writeInt(versionCode);
        dest.writeInt(state);
        dest.writeString(savePath);
        dest.writeString(remark);
        dest.writeString(extra);
        dest.writeString(md5);
        dest.writeByte((byte) (resumable ? 1 : 0));
    }

    /**
     * Returns without changes for a null entry or one whose id differs, so a snapshot never takes
     * another download's data; httpCode, failMsg and downloadId keep their current values.
     */
    public void updateFrom(DownloadEntry downInfo) {
        if (downInfo == null || downInfo.id != downloadId) {
            return;
        }

        mimeType = downInfo.mimeType;
        status = downInfo.status;
        fileName = downInfo.fileName;
        currentByte = downInfo.currentBytes;
        totalBytes = downInfo.totalBytes;
        category = downInfo.category;
        url = downInfo.url;
        lastTime = downInfo.lastTime;
        supportNetWork = downInfo.supportNetwork;
        title = downInfo.title;
        thumbnail = downInfo.thumbnail;
        packageName = downInfo.packageName;
        versionCode = downInfo.versionCode;
        state = downInfo.state;
        savePath = downInfo.savePath;
        remark = downInfo.remark;
        extra = downInfo.extra;
        md5 = downInfo.md5;
        resumable = downInfo.resumable;
    }
}
