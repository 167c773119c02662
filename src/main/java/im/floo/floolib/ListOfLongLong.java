/*
 * Java handle to a native list of 64-bit integers, reached through flooJNI calls that take the raw
 * pointer plus this object. Each instance stores the native pointer and a flag saying whether it
 * owns that memory. delete frees the memory only when it is owned, and it always zeroes the
 * pointer. finalize also calls delete, so an owned list is released either explicitly or when it
 * is garbage collected.
 */
package im.floo.floolib;

public class ListOfLongLong {
  /**
   * True only for lists this object must free; instances built through the protected constructor
   * with false never free the native list.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected ListOfLongLong(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ListOfLongLong obj) {
    // A null wrapper maps to pointer 0, which the native side receives instead of a Java null.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Zeroing the pointer makes repeated delete calls, including the one from finalize, do nothing
    // after the first.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        flooJNI.delete_ListOfLongLong(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ListOfLongLong() {
    // Both public constructors allocate a new native list and take ownership of it.
    this(flooJNI.new_ListOfLongLong__SWIG_0(), true);
  }

  public ListOfLongLong(long count) {
    this(flooJNI.new_ListOfLongLong__SWIG_1(count), true);
  }

  public long size() {
    return flooJNI.ListOfLongLong_size(swigCPtr, this);
  }

  public long capacity() {
    return flooJNI.ListOfLongLong_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    flooJNI.ListOfLongLong_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return flooJNI.ListOfLongLong_isEmpty(swigCPtr, this);
  }

  public void clear() {
    flooJNI.ListOfLongLong_clear(swigCPtr, this);
  }

  public void add(long x) {
    flooJNI.ListOfLongLong_add(swigCPtr, this, x);
  }

  public long get(int i) {
    return flooJNI.ListOfLongLong_get(swigCPtr, this, i);
  }

  public void set(int i, long val) {
    flooJNI.ListOfLongLong_set(swigCPtr, this, i, val);
  }

}
