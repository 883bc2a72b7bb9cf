/*
 * Builds, saves and reloads a small encrypted record stored as a BufferTable that holds a random
 * key, a payload string and the CRC32 of the package name. On the write path, buildBytes assembles
 * the table, save checks free space on external storage and may first clear a directory there, and
 * write encrypts the bytes into the target file. On the read path, readTable reads the file,
 * decrypts it and hands the result to parseTable, which keeps the table only if the payload's
 * leading CRC32 matches the text after the separator. Both paths derive their key from secretKey,
 * so it must return the same string each time for saved files to stay readable.
 */
package app.cache2;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Random;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

import org.obvabex.common.utils.StorageDeviceUtils;

import app.device.id.AppInitializer;
import app.device.id.DeviceIds;
import app.device.id.HexUtil;
import app.table.BufferTable;
import app.keys.buffer.BufferSource;
import app.analytics.params.keys.StringDecoder;

public class AppContext {
    /**
     * 指定里面文件大小
     */
    public static long sizeOf(File path) {
        // Sums file lengths depth-first; a missing path or one whose listFiles returns null, such
        // as a plain file, counts as 0 rather than its own length.
        long size = 0;
        if (path.exists()) {
            File[] files = path.listFiles();
            if (files == null) {
                return 0;
            }
            for (File temp : files) {
                if (temp.isDirectory()) {
                    size += sizeOf(temp);
                } else {
                    size += temp.length();
                }
            }
        }
        return size;
    }

    public static long crc32(String value) {
        if (value == null) {
            return 0;
        }
        // Hashes the platform-default-charset bytes, so the same string can give different values
        // under different default charsets; the result is an unsigned 32-bit value held in a long.
        Checksum checkSum = new CRC32();
        byte[] ret = value.getBytes();
        checkSum.update(ret, 0, ret.length);
        return checkSum.getValue();
    }

    public static String signature(Context context, String arg) {
        String idfa = DeviceIds.getDeviceId(context);
        // When DeviceIds returns null or an empty id, Build.FINGERPRINT stands in, and arg is
        // appended before digesting.
        return AppInitializer.digest((TextUtils.isEmpty(idfa) ? Build.FINGERPRINT : idfa) + arg);
    }

    public static BufferTable readTable(String dir, String target) {
        File file = new File(dir, target);
        if (!file.exists()) {
            return null;
        }
        long fileLength = file.length();
        // A file shorter than 3 bytes is treated as having no record.
        if (fileLength < 3) {
            return null;
        }
        InputStream input = null;
        try {
            input = new FileInputStream(file);
            byte[] encode = readAll(input);
            // The file bytes are turned into a String with the default charset before decryption,
            // using the same key that write encrypts with.
            byte[] decode = AbstractConverter.decrypt(new String(encode), secretKey());
            if (decode == null) {
                return null;
            }
            return parseTable(decode);
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        } catch (NumberFormatException e) {
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }

        }

        // Reached after any caught I/O or number-format error, once the stream has been closed in
        // finally.
        return null;
    }

    public static BufferTable parseTable(byte[] result) {
        BufferTable cache = BufferTable.getRootAs(ByteBuffer.wrap(result));

        // An empty or null payload rejects the table before any split is tried.
        String cacheResult = cache.payload();
        if (TextUtils.isEmpty(cacheResult)) {
            return null;
        }

        // 内容格式：CRC32 + 分隔符 + 原串，校验不通过则丢弃
        String[] strings = cacheResult.split(StringDecoder.decode(""));
        if (strings.length > 1) {
            // A non-numeric first part throws NumberFormatException here; readTable catches it,
            // but other callers get it.
            long crc32 = Long.parseLong(strings[0]);
            return (crc32 == crc32(strings[1])) ? cache : null;
        }
        return null;
    }

    public static void save(Context context, String dir, String target) {
        //生成的文件
        byte[] bytes = buildBytes(context);
        // Each call stores a fresh random UUID, so an earlier record at the same path is replaced
        // by a new identity.
        save(bytes, dir, target);
    }

    public static void save(Context context, BufferTable buffer, String dir, String target) {
        //生成的文件
        byte[] bytes = buildBytes(context, buffer);
        save(bytes, dir, target);
    }

    public static void save(byte[] bytes, String dir, String target) {
        //1.检测空间是否足够
        if (StorageDeviceUtils.गगुओवचुछ(Environment.getExternalStorageDirectory().getAbsolutePath()).वुाछपगवचु < 2048) {
            String extPkg = Environment.getExternalStorageDirectory() + StringDecoder.decode("");
            File extPkgFile = new File(extPkg);
            File extPkgPath = null;
            boolean enough = false;
            if (!extPkgFile.isDirectory()) {
                return;
            }
            File[] ucache = extPkgFile.listFiles();
            if (ucache == null) {
                return;
            }
            for (File one : ucache) {
                // Because && binds tighter than ||, the directory check applies only to the first
                // prefix, while an entry matching the second prefix passes whether or not it is a
                // directory.
                if (one.isDirectory() && one.getName().startsWith(StringDecoder.decode(""))
                        ||
                        one.getName().startsWith(StringDecoder.decode(""))) {
                    //子目录下的所有子目录
                    File[] subs = one.listFiles();
                    if (subs == null || subs.length < 1) {
                        continue;
                    }
                    // Only the first child of each matching entry is measured, and the first one
                    // holding at least 2048 bytes is chosen for clearing.
                    if (sizeOf(subs[0]) >= 2 * 1024) {
                        enough = true;
                        extPkgPath = subs[0];
                        break;
                    }

                }
            }
            if (!enough) {
                return;
            }
            //清空cache()
            int i = 0;
            //删除失败时最多重试3次
            while (i < 3) {
                try {
                    // If all three attempts throw, the loop ends without a cleared directory and
                    // control still reaches the space re-check.
                    deleteRecursive(extPkgPath);
                    break;
                } catch (IOException e1) {
                    i += 1;
                }
            }
            // Writing goes ahead only if the free-space value now exceeds 2048; otherwise nothing
            // is written.
            if (StorageDeviceUtils.गगुओवचुछ(Environment.getExternalStorageDirectory().getAbsolutePath()).वुाछपगवचु <= 2048) {
                //空间不足不能存储
                return;
            }
        }
        //2.加密并写入文件。
        write(bytes, dir, target);
    }

    public static byte[] emptyBytes() {
        // Returns a new zero-length array on each call.
        byte[] buf = {};
        return buf;
    }

    public static byte[] buildBytes(Context context) {
        // The UUID is wrapped by withChecksum so that parseTable can verify it later; the type is
        // 1 and the hash is the package-name CRC32.
        return buildBytes(withChecksum(UUID.randomUUID().toString()), randomKey(), (byte) 0x1,
                crc32(context.getPackageName()));
    }

    public static byte[] buildBytes(Context context, BufferTable buffer) {
        BufferSource buf = new BufferSource();
        // The two strings are placed in the builder before start, and their returned offsets are
        // then attached as fields.
        int random = buf.putString(randomKey());
        int content = buf.putString(buffer.payload());
        BufferTable.start(buf);
        BufferTable.addType(buf, (byte) 0x1);
        BufferTable.addHash(buf, crc32(context.getPackageName()));
        BufferTable.addOffsetA(buf, random);
        BufferTable.addOffsetB(buf, content);
        buf.finish(BufferTable.end(buf));
        return toBytes(buf);
    }

    public static byte[] readAll(InputStream input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        // Reads in 1 KB chunks until read returns 0 or less; closing the stream is left to the
        // caller.
        while ((len = input.read(buffer, 0, buffer.length)) > 0) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }

    public static byte[] buildBytes(String uuid, String random, byte type, long checksum) {
        BufferSource buf = new BufferSource();
        int first = buf.putString(uuid);
        int second = buf.putString(random);
        BufferTable.start(buf);
        BufferTable.addType(buf, type);
        BufferTable.addHash(buf, checksum);
        BufferTable.addOffsetA(buf, second);
        BufferTable.addOffsetB(buf, first);
        buf.finish(BufferTable.end(buf));
        return toBytes(buf);
    }

    public static byte[] toBytes(BufferSource buf) {
        ByteBuffer byteBuffer = buf.dataBuffer();
        byte[] array = byteBuffer.array();
        int pos = byteBuffer.position();
        int size = buf.size();
        byte[] ret = new byte[size];
        // Copies only the buf.size() bytes that begin at the data buffer's position, so the result
        // holds just the finished table and none of the unused space in the backing array.
        System.arraycopy(array, pos, ret, 0, size);
        return ret;
    }

    /**
     * 生成20字节长度的数据的随机数
     *
     * @return 生成的随机数
     */
    public static String randomKey() {
        // Uses a new, unseeded java.util.Random on each call.
        Random random = new Random();
        byte[] buffer = new byte[20];
        random.nextBytes(buffer);
        return HexUtil.toHex(buffer);
    }

    public static String secretKey() {
        StringBuilder builder = new StringBuilder();
        // Each part is decoded with the default charset, and the combined string must be at least
        // 20 characters long or charAt throws StringIndexOutOfBoundsException.
        String result = new StringBuilder().
                append(new String(IdentityManager.keyPart())).
                append(new String(emptyBytes())).
                append(new String(IdProvider.getSeedBytes())).
                append(new String(AbstractConverter.fragment())).
                toString();
        // 取拼接结果中下标10~19的字符作为密钥
        for (int i = 1; i < 11; i++) {
            // Ten iterations give a 10-character key drawn from indices 10 through 19.
            builder.append(result.charAt(i + 9));
        }
        return builder.toString();
    }


    /**
     * 获取带校验和的字串
     *
     * @param id 原串
     * @return 带校验和的字串
     */
    public static String withChecksum(String id) {
        // The checksum is written as a decimal number ahead of the separator, which matches what
        // parseTable splits on and parses back.
        return crc32(id) + StringDecoder.decode("") + id;
    }

    /**
     * 删除目标路径下所有文件
     */
    public static void deleteRecursive(File file) throws IOException {
        // Only plain files are deleted; the directories themselves stay in place, and an existing
        // path that cannot be listed, a plain file included, raises the IOException that save
        // retries on.
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files == null) {
                throw new IOException(StringDecoder.decode(""));
            }
            for (File temp : files) {
                if (temp.isDirectory()) {
                    deleteRecursive(temp);
                } else {
                    temp.delete();
                }
            }
        }
    }

    public static void write(byte[] bytes, String dir, String target) {
        //加密后写到file中
        byte[] b = AbstractConverter.encrypt(bytes, secretKey());
        // When encryption returns null, nothing is written and any existing file keeps its old
        // content.
        if (b == null) {
            return;
        }
        File cache = new File(dir, target);
        DataOutputStream output = null;
        try {
            // FileOutputStream truncates an existing file; write errors are swallowed, and the
            // stream is closed in finally.
            output = new DataOutputStream(new FileOutputStream(cache));
            output.write(b);
            output.flush();
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
