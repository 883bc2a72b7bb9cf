package data.records.model;

import java.io.Serializable;

/** One Entry record of the analytics file cache (app.core.util.cache.AppContext writes and reads them as arrays). */
public class EntryRecord implements Serializable {
    private static final long serialVersionUID = 1L;
}
