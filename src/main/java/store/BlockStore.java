package store;

import java.io.Serializable;

/** The blocks the cloud registry broadcasts by key (AppContext.sendUpdate). */
public final class BlockStore {

    public static final class Block implements Serializable {
    }
}
