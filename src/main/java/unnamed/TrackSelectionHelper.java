package unnamed;

import android.os.SystemClock;

import java.util.Arrays;
import java.util.List;

public final class TrackSelectionHelper {
  public static l50 fromSelections(rE.a trackInfo, a50[] selections) {

    List<? extends a50>[] selectionLists = new List[selections.length];
    for (int i = 0; i < selections.length; i++) {
      a50 selection = selections[i];
      selectionLists[i] =
          selection != null ? ky.r(selection) : ky.q();
    }
    return buildResult(trackInfo, selectionLists);
  }

  public static l50 buildResult(
          rE.a trackInfo, List<? extends a50>[] selectionLists) {

    ky.a builder = new ky.a<>();
    for (int i = 0; i < trackInfo.d(); i++) {

      W40 trackGroups = trackInfo.f(i);
      List<? extends a50> rendererSelections = selectionLists[i];
      for (int i2 = 0; i2 < trackGroups.a; i2++) {
        U40 group = trackGroups.c(i2);
        boolean adaptiveSupported = trackInfo.a(i, i2, false) != 0;
        int length = group.a;
        int[] trackSupport = new int[length];
        boolean[] trackSelected = new boolean[length];
        for (int i4 = 0; i4 < group.a; i4++) {
          trackSupport[i4] = trackInfo.g(i, i2, i4);

          int i5 = 0;
          boolean selected;
          while (true) {
            if (i5 >= rendererSelections.size()) {
              selected = false;
              break;
            }
            a50 selection = rendererSelections.get(i5);
            if (selection.a().equals(group) && selection.d(i4) != -1) {
              selected = true;
              break;
            }

            i5++;
          }

          trackSelected[i4] = selected;
        }
        boolean adaptive = adaptiveSupported;
        l50.a groupInfo = new l50.a(group, adaptive, trackSupport, trackSelected);

        builder.a(groupInfo);

      }
    }
    W40 unmappedGroups = trackInfo.h();
    for (int i6 = 0; i6 < unmappedGroups.a; i6++) {
      U40 unmappedGroup = unmappedGroups.c(i6);
      int[] unmappedSupport = new int[unmappedGroup.a];
      Arrays.fill(unmappedSupport, 0);
      l50.a unmappedInfo = new l50.a(unmappedGroup, false, unmappedSupport, new boolean[unmappedGroup.a]);

      builder.a(unmappedInfo);
    }
    return new l50(builder.k());
  }

  public static JC.a countSamples(Sq trackSelection) {
    long elapsedRealtime = SystemClock.elapsedRealtime();
    int length = trackSelection.length();
    int i = 0;
    for (int i2 = 0; i2 < length; i2++) {
      if (trackSelection.h(i2, elapsedRealtime)) {
        i++;
      }
    }
    return new JC.a(1, 0, length, i);
  }
}
