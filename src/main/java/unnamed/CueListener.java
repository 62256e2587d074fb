package unnamed;

import java.util.List;

public interface CueListener {

  void onCues(SubtitleCueGroup cues);

  /**
   * @deprecated Use {@link #onCues(SubtitleCueGroup)}.
   */
  @Deprecated
  void onCues(List<SubtitleCue> cues);
}
