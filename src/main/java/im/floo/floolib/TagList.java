/*
 * Java handle to a native list of strings, reached through flooJNI calls that take the raw pointer
 * plus this object. The object keeps the pointer and an ownership flag. delete releases the native
 * list only if this object owns it, and it zeroes the pointer so later calls become no-ops.
 * finalize calls delete as a fallback at garbage collection.
 */
package im.floo.floolib;

public class TagList {
  /**
   * When false, as set through the protected constructor, delete detaches but leaves the native
   * list alive.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected TagList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TagList obj) {
    // Passing a null wrapper yields pointer 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The pointer is cleared even when not owned, so the wrapper can no longer be used to reach
    // the native list after delete.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        flooJNI.delete_TagList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public TagList() {
    // Public constructors create a new native list that this object owns.
    this(flooJNI.new_TagList__SWIG_0(), true);
  }

  public TagList(long count) {
    this(flooJNI.new_TagList__SWIG_1(count), true);
  }

  public long size() {
    return flooJNI.TagList_size(swigCPtr, this);
  }

  public long capacity() {
    return flooJNI.TagList_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    flooJNI.TagList_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return flooJNI.TagList_isEmpty(swigCPtr, this);
  }

  public void clear() {
    flooJNI.TagList_clear(swigCPtr, this);
  }

  public void add(String x) {
    flooJNI.TagList_add(swigCPtr, this, x);
  }

  public String get(int i) {
    return flooJNI.TagList_get(swigCPtr, this, i);
  }

  public void set(int i, String val) {
    flooJNI.TagList_set(swigCPtr, this, i, val);
  }

}
