/*
 * Integer ids for bindable property names, which the data binding library takes as keys for
 * setting layout variables and for announcing that a property changed. Zero is reserved, and every
 * name after it gets the next number in plain character order, so capitals come first. Adding or
 * removing a name shifts the ids of every later name. Code should refer to these fields by name
 * and never store or compare their raw numbers.
 */
package com.aldevia.main;

/**
 * Holds only constants, so no state is shared and nothing depends on the order of calls.
 */
public class BR {
  /**
   * Zero is not tied to any one property: a change reported with it stands for all bound
   * properties at once.
   */
  public static final int _all = 0;

  /**
   * Its capital first letter sorts it before every lowercase name, which is why it gets 1 ahead of
   * actionListener.
   */
  public static final int IsItemsListEmpty = 1;

  public static final int actionListener = 2;

  public static final int adapter = 3;

  public static final int away = 4;

  public static final int camerasActive = 5;

  public static final int changePasswordForbidden = 6;

  public static final int event = 7;

  public static final int fullName = 8;

  public static final int gender = 9;

  public static final int heightCm = 10;

  public static final int home = 11;

  public static final int isAvailable = 12;

  public static final int isClipCreationSupported = 13;

  public static final int isClipMode = 14;

  public static final int isCoach = 15;

  public static final int isCollapsed = 16;

  public static final int isEmpty = 17;

  public static final int isEventsEditingSupported = 18;

  public static final int isExpandable = 19;

  public static final int isOpened = 20;

  public static final int isOwner = 21;

  public static final int isParticipantsVisible = 22;

  public static final int isRankingsEmpty = 23;

  public static final int isSelected = 24;

  public static final int isShared = 25;

  public static final int isTagCreationSupported = 26;

  public static final int isTaggingEnabled = 27;

  public static final int isUrgent = 28;

  public static final int isVisibilityScopeAvailable = 29;

  public static final int listener = 30;

  public static final int manager = 31;

  public static final int measurement = 32;

  public static final int mode = 33;

  public static final int model = 34;

  public static final int name = 35;

  public static final int p1Name = 36;

  public static final int p1Stats = 37;

  public static final int p2Name = 38;

  public static final int p2Stats = 39;

  public static final int profileProvider = 40;

  public static final int provider = 41;

  public static final int rights = 42;

  public static final int session = 43;

  public static final int showIcon = 44;

  public static final int sportType = 45;

  public static final int tag = 46;

  public static final int tennisContains = 47;

  public static final int time = 48;

  public static final int title = 49;

  public static final int type = 50;

  public static final int value = 51;

  public static final int video = 52;

  public static final int visibility = 53;

  public static final int visibilityType = 54;

  public static final int vm = 55;

  /**
   * The last name in order gets the highest id, 56, so the ids run without gaps from 0 to 56.
   */
  public static final int weightKg = 56;

}
