package unnamed;

public final class IntRingBuffer {
   private int head;
   private int tail;
   private int mask;
   private int[] elements;

   // Doubles the capacity and unrolls the stored values so that the head starts at index 0.
   private void grow() {
      int oldLength = this.elements.length;
      int headCount = oldLength - this.head;
      int newLength = oldLength << 1;
      if(newLength < 0) {
         throw new RuntimeException("Max array capacity exceeded");
      } else {
         int[] grown = new int[newLength];
         System.arraycopy(this.elements, this.head, grown, 0, headCount);
         System.arraycopy(this.elements, 0, grown, headCount, this.head);
         this.elements = grown;
         this.head = 0;
         this.tail = oldLength;
         this.mask = newLength - 1;
      }
   }

   public void add(int value) {
      this.elements[this.tail] = value;
      int next = this.tail + 1 & this.mask;
      this.tail = next;
      if(next == this.head) {
         this.grow();
      }

   }

   public void clear() {
      this.tail = this.head;
   }

   public boolean isEmpty() {
      boolean empty;
      if(this.head == this.tail) {
         empty = true;
      } else {
         empty = false;
      }

      return empty;
   }

   public int poll() {
      int index = this.head;
      if(index == this.tail) {
         ArrayIndexOutOfBoundsException error = new ArrayIndexOutOfBoundsException();
         throw error;
      } else {
         int value = this.elements[index];
         index = this.head + 1 & this.mask;
         this.head = index;
         return value;
      }
   }

   public IntRingBuffer() {
      this(8);
   }

   public IntRingBuffer(int capacity) {
      if(capacity < 1) {
         throw new IllegalArgumentException("capacity must be >= 1");
      } else if(capacity > 1073741824) {
         throw new IllegalArgumentException("capacity must be <= 2^30");
      } else {
         // Round up to a power of two so indices can wrap with the mask.
         if(Integer.bitCount(capacity) != 1) {
            capacity = Integer.highestOneBit(capacity - 1) << 1;
         }

         this.mask = capacity - 1;
         this.elements = new int[capacity];
      }
   }
}
