package app.core.util.cache;

import data.records.model.EntryRecord;
import data.records.model.ItemRecord;

import app.analytics.params.keys.StringDecoder;
import app.common.net.AppInfo;
import app.channel.info.EventReporter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppContext {
    public static long fileSize(File file) {
        return (file.exists() && file.isFile()) ? file.length() : 0L;
    }

    public static List<ItemRecord> readItems(String str) {
        List<ItemRecord> items = new ArrayList<>();
        ObjectInputStream objectInputStream = null;
        try {
            // oversized files are reported and dropped instead of being read
            if (fileSize(new File(AppInfo.getContext().getFilesDir() + StringDecoder.decode("") + str)) > 2097152) {
                EventReporter.reportCode(30);
                AppInfo.getContext().deleteFile(str);
            } else {
                objectInputStream = new ObjectInputStream(AppInfo.getContext().openFileInput(str));
                items = Arrays.asList((ItemRecord[]) objectInputStream.readObject());
                AppInfo.getContext().deleteFile(str);
            }
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        } catch (Throwable t) {
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            throw t;
        }
        return items;
    }

    public static void mergeItems() {
        File file = new File("" + AppInfo.getContext().getFilesDir());
        ArrayList arrayList = new ArrayList();
        String[] names = file.list();
        if (hasFileMatching(names, StringDecoder.decode("")))
        {
            for (int i = 0; i < names.length; i++) {
                if (names[i] != null && names[i].contains(StringDecoder.decode("")))
                {
                    arrayList.addAll(readItems(names[i]));
                }
            }
            writeItems(arrayList, StringLookup.get() + StringDecoder.decode("") + StringDecoder.decode(""));
        }
    }

    public static boolean writeItems(List<ItemRecord> list, String str) {
        boolean z = false;
        if (list != null && list.size() > 0) {
            ArrayList arrayList = new ArrayList();
            arrayList.addAll(readItems(str));
            arrayList.addAll(list);
            ObjectOutputStream objectOutputStream = null;
            try {
                objectOutputStream = new ObjectOutputStream(new BufferedOutputStream(AppInfo.getContext().openFileOutput(str, 0)));
                ItemRecord[] records = new ItemRecord[arrayList.size()];
                arrayList.toArray(records);
                objectOutputStream.writeObject(records);
                z = true;
            } catch (Exception e) {
                // a failed write leaves the result false
            } finally {
                if (objectOutputStream != null) {
                    try {
                        objectOutputStream.close();
                    } catch (Exception e) {
                    }
                }
            }
        }
        return z;
    }

    public static boolean hasFileMatching(String[] strArr, String str) {
        if (strArr != null) {
            for (int i = 0; i < strArr.length; i++) {
                if (strArr[i].contains(str) && !strArr[i].equals(StringLookup.get() + str)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void mergeEntries() {
        File file = new File("" + AppInfo.getContext().getFilesDir());
        ArrayList arrayList = new ArrayList();
        String[] names = file.list();
        if (hasFileMatching(names, StringDecoder.decode("")))
        {
            for (int i = 0; i < names.length; i++) {
                if (names[i] != null && names[i].contains(StringDecoder.decode("")))
                {
                    arrayList.addAll(readEntries(names[i]));
                }
            }
            writeEntries(arrayList, StringLookup.get() + StringDecoder.decode("") + StringDecoder.decode(""));
        }
    }

    public static void mergeEntriesCopy() {
        File file = new File("" + AppInfo.getContext().getFilesDir());
        ArrayList arrayList = new ArrayList();
        String[] names = file.list();
        if (hasFileMatching(names, StringDecoder.decode("")))
        {
            for (int i = 0; i < names.length; i++) {
                if (names[i] != null && names[i].contains(StringDecoder.decode("")))
                {
                    arrayList.addAll(readEntries(names[i]));
                }
            }
            writeEntries(arrayList, StringLookup.get() + StringDecoder.decode("") + StringDecoder.decode(""));
        }
    }

    public static List<EntryRecord> readEntries(String str) {
        ObjectInputStream objectInputStream = null;
        List<EntryRecord> entries = new ArrayList<>();
        try {
            // oversized files are reported and dropped instead of being read
            if (fileSize(new File(AppInfo.getContext().getFilesDir() + StringDecoder.decode("") + str)) > 2097152) {
                EventReporter.reportCode(31);
                AppInfo.getContext().deleteFile(str);
            } else {
                objectInputStream = new ObjectInputStream(AppInfo.getContext().openFileInput(str));
                entries = Arrays.asList((EntryRecord[]) objectInputStream.readObject());
                AppInfo.getContext().deleteFile(str);
            }
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e) {
                }
            }
        } catch (FileNotFoundException e) {
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e1) {
                }
            }
        } catch (ClassNotFoundException e) {
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e1) {
                }
            }
        } catch (IOException e) {
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e1) {
                }
            }
        } catch (Throwable t) {
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e1) {
                }
            }
            throw t;
        }
        return entries;
    }

    public static void mergeItemsCopy() {
        File file = new File("" + AppInfo.getContext().getFilesDir());
        ArrayList arrayList = new ArrayList();
        String[] names = file.list();
        if (hasFileMatching(names, StringDecoder.decode("")))
        {
            for (int i = 0; i < names.length; i++) {
                if (names[i] != null && names[i].contains(StringDecoder.decode("")))
                {
                    arrayList.addAll(readItems(names[i]));
                }
            }
            writeItems(arrayList, StringLookup.get() + StringDecoder.decode("") + StringDecoder.decode(""));
        }
    }

    public static boolean writeEntries(List<EntryRecord> list, String str) {
        boolean z = false;
        ObjectOutputStream objectOutputStream = null;
        if (list != null) {
            try {
                if (list.size() > 0) {
                    ArrayList arrayList = new ArrayList();
                    arrayList.addAll(readEntries(str));
                    arrayList.addAll(list);
                    objectOutputStream = new ObjectOutputStream(new BufferedOutputStream(AppInfo.getContext().openFileOutput(str, 0)));
                    EntryRecord[] records = new EntryRecord[arrayList.size()];
                    arrayList.toArray(records);
                    objectOutputStream.writeObject(records);
                    z = true;
                }
            } catch (Exception e) {
                // a failed write leaves the result false
            } finally {
                if (objectOutputStream != null) {
                    try {
                        objectOutputStream.close();
                    } catch (Exception e) {
                    }
                }
            }
        }
        return z;
    }
}
