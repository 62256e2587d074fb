package unnamed;

import androidx.core.os.LocaleListCompat;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/** Merge two LocaleList according to LocaleList merge logic. */
final class LocaleListMerger {
  private static LocaleListCompat unionLocales(LocaleListCompat list1, LocaleListCompat list2) {
     Set<Locale> set = new LinkedHashSet<>();
    for (int i = 0; i < list1.size() + list2.size(); i++) {
      final Locale l = i < list1.size() ? list1.get(i) : list2.get(i - list1.size());
      if (l != null) {
        set.add(l);
      }
    }

    return LocaleListCompat.create(set.toArray(new Locale[set.size()]));
  }

  static LocaleListCompat mergeLocales(LocaleListCompat priority, LocaleListCompat appLocale) {
    return priority == null || priority.isEmpty() ? LocaleListCompat.getEmptyLocaleList() : unionLocales(priority, appLocale);
  }
}
