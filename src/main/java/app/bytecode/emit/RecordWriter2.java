package app.bytecode.emit;

import meltenia.u91bu94du91bu902.u913u91a.u917u917u941u913u935u91au941u91b;
import meltenia.u91bu94du91bu902.u913u91a.u935u941u93eu91bu92au917u935u91au941;

public final class RecordWriter2 extends u935u941u93eu91bu92au917u935u91au941 {
  public static void addFlag(u917u917u941u913u935u91au941u91b builder, byte flag) {
    builder.गगुओवचुछ(2, flag, 0);
  }

  public static void addCount(u917u917u941u913u935u91au941u91b builder, int count) {
    builder.वुाछपगवचु(0, count, 0);
  }

  // Elements are written back to front, as the builder grows downwards.
  public static int createIntVector(u917u917u941u913u935u91au941u91b builder, int[] score) {
    builder.वंववपा(4, score.length, 4);
    for (int index = score.length - 1; index >= 0; index--) {
      builder.गगुओवचुछ(score[index]);
    }
    return builder.वंववपा();
  }

  public static int endObject(u917u917u941u913u935u91au941u91b builder) {
    return builder.वुाछपगवचु();
  }

  public static int create(u917u917u941u913u935u91au941u91b builder, int count, int size, byte flag) {
    // Slot 2 (the byte) is written last, after the two 4-byte slots.
    builder.गगरछ्ुवुु(3);
    addSize(builder, size);
    // The count argument goes to slot 0 and size goes to slot 1.
    addCount(builder, count);
    addFlag(builder, flag);
    return endObject(builder);
  }

  public static void addSize(u917u917u941u913u935u91au941u91b builder, int size) {
    builder.गगुओवचुछ(1, size, 0);
  }
}
