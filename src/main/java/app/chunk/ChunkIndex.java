/*
 * Immutable record of a duration and a list of chunk entries, each holding a type string, an
 * offset and a size; every field is public and set once in a constructor.
 */
package app.chunk;

import java.util.List;

import w8.n0_2;

@Deprecated
public final class ChunkIndex {

    public final long durationUs;
    public final List<Chunk> chunks;

    public ChunkIndex(long durationUs, n0_2<Chunk> chunks) {
        this.durationUs = durationUs;
        this.chunks = chunks;
    }

    public static final class Chunk {

        public final String type;
        public final long offset;
        public final long size;

        public Chunk(String type, long offset, long size) {
            this.type = type;
            this.offset = offset;
            this.size = size;
        }

    }

}
