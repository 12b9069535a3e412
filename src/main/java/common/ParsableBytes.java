package common;

/**
 * A byte array read from {@code position} up to {@code limit}; multi-byte values are big-endian.
 */
public final class ParsableBytes {
    public byte[] data = new byte[0];
    public int position;
    public int limit;

    /** Reads the first {@code size} bytes of {@code data} from the start. */
    public void setData(int size, byte[] data) {
        this.data = data;
        this.limit = size;
        this.position = 0;
    }

    /** Empties the buffer for {@code limit} bytes, growing the array when it is too small. */
    public void reset(int limit) {
        if (data.length < limit) {
            data = new byte[limit];
        }
        this.limit = limit;
        this.position = 0;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void skipBytes(int count) {
        position += count;
    }

    /** Copies {@code count} bytes into {@code target} at {@code offset}. */
    public void readBytes(byte[] target, int offset, int count) {
        System.arraycopy(data, position, target, offset, count);
        position += count;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xff;
    }

    public int readUnsignedShort() {
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    public int readUnsignedInt24() {
        return readUnsignedShort() << 8 | readUnsignedByte();
    }
}
