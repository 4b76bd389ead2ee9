/*
 * Result event that bundles the live chat Settings, an optional agent name and a required language
 * code. Equality checks agentName, then settings, then languageCode, and hashCode folds them in
 * that same order.
 */
package app.chat.events;

import com.ralvivio.livechat.api.LiveChatSettingsDataArgs;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsLoaded extends LiveChatResult {
  public final String agentName;
  public final LiveChatSettingsDataArgs.Settings liveChatSettings;
  public final String languageCode;

  /**
   * Settings come first in the parameter list even though agentName is the first field, so callers
   * must keep agentName second. Of the three, only agentName may be null.
   */
  public SettingsLoaded(LiveChatSettingsDataArgs.Settings liveChatSettings, String agentName, String languageCode) {
    Intrinsics.checkNotNullParameter(liveChatSettings, "liveChatSettings");
    Intrinsics.checkNotNullParameter(languageCode, "languageCode");

    this.agentName = agentName;
    this.liveChatSettings = liveChatSettings;
    this.languageCode = languageCode;
  }

  @Override public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SettingsLoaded)) {
      return false;
    }
    SettingsLoaded other = (SettingsLoaded) o;
    if (!Intrinsics.areEqual(agentName, other.agentName)) {
      return false;
    }
    if (!Intrinsics.areEqual(liveChatSettings, other.liveChatSettings)) {
      return false;
    }
    if (!Intrinsics.areEqual(languageCode, other.languageCode)) {
      return false;
    }
    return true;
  }

  @Override public final int hashCode() {
    String agentName = this.agentName;
    // A null agentName counts as 0 here, matching the null-safe comparison in equals.
    int agentNameHash = (agentName == null ? 0 : agentName.hashCode()) * 31;
    int settingsHash = (liveChatSettings.hashCode() + agentNameHash) * 31;
    // With a null agentName (0) and a settings hash of 1, languageCode "en" (3241) gives (1 + 0) *
    // 31 + 3241 = 3272.
    return languageCode.hashCode() + settingsHash;
  }

  @Override public final String toString() {
    return new StringBuilder("SettingsLoaded(agentName=").append(agentName).append(", liveChatSettings=").append(liveChatSettings).append(", languageCode=").append(languageCode).append(")").toString();
  }
}
