/*
 * Maps layout resource ids and root-view tag strings to binding objects for the data binding
 * runtime, and names the binding variables by index. Three static tables drive it:
 * INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a dense local id from 1 to 68,
 * InnerLayoutIdLookup turns a tag string back into an R.layout id, and InnerBrLookup turns a
 * variable index into its name. getDataBinder first translates the layout id, then checks that the
 * view's tag matches that layout, and only then constructs the matching binding class. For a
 * layout it does not know, it returns null, and collectDependencies lists two further mappers that
 * cover other modules. All tables are filled once in static initializers and are only read
 * afterwards.
 */
package com.briviza.poetry;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briviza.poetry.databinding.ActivityAboutBindingImpl;
import com.briviza.poetry.databinding.ActivityAddCorrectBindingImpl;
import com.briviza.poetry.databinding.ActivityAlterUserDetailBindingImpl;
import com.briviza.poetry.databinding.ActivityAlterUserInfoBindingImpl;
import com.briviza.poetry.databinding.ActivityAuthorBindingImpl;
import com.briviza.poetry.databinding.ActivityBdaiResultBindingImpl;
import com.briviza.poetry.databinding.ActivityCallMeBindingImpl;
import com.briviza.poetry.databinding.ActivityChapterListBindingImpl;
import com.briviza.poetry.databinding.ActivityCommitQuestionBindingImpl;
import com.briviza.poetry.databinding.ActivityComplaintBindingImpl;
import com.briviza.poetry.databinding.ActivityCorrectBindingImpl;
import com.briviza.poetry.databinding.ActivityFindDetailBindingImpl;
import com.briviza.poetry.databinding.ActivityFindUserInfoBindingImpl;
import com.briviza.poetry.databinding.ActivityGlDetailBindingImpl;
import com.briviza.poetry.databinding.ActivityGlwriteBindingImpl;
import com.briviza.poetry.databinding.ActivityGuideBindingImpl;
import com.briviza.poetry.databinding.ActivityH5CodeBindingImpl;
import com.briviza.poetry.databinding.ActivityKnowLedgeDetailBindingImpl;
import com.briviza.poetry.databinding.ActivityKnowledgeTitleBindingImpl;
import com.briviza.poetry.databinding.ActivityLoginBindingImpl;
import com.briviza.poetry.databinding.ActivityLookBigPictureBindingImpl;
import com.briviza.poetry.databinding.ActivityMainBindingImpl;
import com.briviza.poetry.databinding.ActivityMoFuGuangYingBindingImpl;
import com.briviza.poetry.databinding.ActivityMyMessageBindingImpl;
import com.briviza.poetry.databinding.ActivityMyPoetryBindingImpl;
import com.briviza.poetry.databinding.ActivityNewPoetryDetailBindingImpl;
import com.briviza.poetry.databinding.ActivityPkRankingBindingImpl;
import com.briviza.poetry.databinding.ActivityPkReadyBindingImpl;
import com.briviza.poetry.databinding.ActivityPoetryBooksBindingImpl;
import com.briviza.poetry.databinding.ActivityPoetryCommentBindingImpl;
import com.briviza.poetry.databinding.ActivityPoetryDetailBindingImpl;
import com.briviza.poetry.databinding.ActivityPoetryListBindingImpl;
import com.briviza.poetry.databinding.ActivityPoetryPkBindingImpl;
import com.briviza.poetry.databinding.ActivityPublishWorksBindingImpl;
import com.briviza.poetry.databinding.ActivityRankingListBindingImpl;
import com.briviza.poetry.databinding.ActivityReadHistroyBindingImpl;
import com.briviza.poetry.databinding.ActivityScriptureDetailBindingImpl;
import com.briviza.poetry.databinding.ActivityScripturesBindingImpl;
import com.briviza.poetry.databinding.ActivitySearchBindingImpl;
import com.briviza.poetry.databinding.ActivitySetBindingImpl;
import com.briviza.poetry.databinding.ActivityTongYunZiBindingImpl;
import com.briviza.poetry.databinding.ActivityUlNewReadBindingImpl;
import com.briviza.poetry.databinding.ActivityVipDetailBindingImpl;
import com.briviza.poetry.databinding.ActivityWebBindingImpl;
import com.briviza.poetry.databinding.ActivityWelcomBindingImpl;
import com.briviza.poetry.databinding.DialogNewReadSettingBindingImpl;
import com.briviza.poetry.databinding.DialogTipBindingImpl;
import com.briviza.poetry.databinding.FragmentFindBindingImpl;
import com.briviza.poetry.databinding.FragmentFindBoutiqueBindingImpl;
import com.briviza.poetry.databinding.FragmentFindOriginalBindingImpl;
import com.briviza.poetry.databinding.FragmentGlPoetryBindingImpl;
import com.briviza.poetry.databinding.FragmentGlWordBindingImpl;
import com.briviza.poetry.databinding.FragmentHomeBindingImpl;
import com.briviza.poetry.databinding.FragmentMyBindingImpl;
import com.briviza.poetry.databinding.FragmentMyFavoriteBindingImpl;
import com.briviza.poetry.databinding.FragmentMyPoetryChildBindingImpl;
import com.briviza.poetry.databinding.FragmentPeotryBookBindingImpl;
import com.briviza.poetry.databinding.FragmentPoetryDetailChildBindingImpl;
import com.briviza.poetry.databinding.FragmentRankingListBindingImpl;
import com.briviza.poetry.databinding.FragmentScriptureChildBindingImpl;
import com.briviza.poetry.databinding.HeadAuthorDetailLayoutBindingImpl;
import com.briviza.poetry.databinding.HeadFindUserInfoLayoutBindingImpl;
import com.briviza.poetry.databinding.ItemPoetryDetailBindingImpl;
import com.briviza.poetry.databinding.LayoutUpdateAppBindingImpl;
import com.briviza.poetry.databinding.PopEveryDayPoetryBindingImpl;
import com.briviza.poetry.databinding.PopPermissionBindingImpl;
import com.briviza.poetry.databinding.PopPublishOneBindingImpl;
import com.briviza.poetry.databinding.PopPublishTwoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; every table is static, so each instance of this mapper reads the same
 * shared lookups. Adding a layout means changing four places in step: a new LAYOUT_ constant, a
 * put in INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder switch, and a put in
 * InnerLayoutIdLookup. If any one of these is left out, lookups for that layout return null,
 * return 0 or throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 68 and never use 0. SparseIntArray.get returns 0 for a key it
   * does not hold, so 0 must stay free to mean "not a layout of this module". Each value must also
   * be unique, because each one selects exactly one switch case.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYADDCORRECT = 2;

  private static final int LAYOUT_ACTIVITYALTERUSERDETAIL = 3;

  private static final int LAYOUT_ACTIVITYALTERUSERINFO = 4;

  private static final int LAYOUT_ACTIVITYAUTHOR = 5;

  private static final int LAYOUT_ACTIVITYBDAIRESULT = 6;

  private static final int LAYOUT_ACTIVITYCALLME = 7;

  private static final int LAYOUT_ACTIVITYCHAPTERLIST = 8;

  private static final int LAYOUT_ACTIVITYCOMMITQUESTION = 9;

  private static final int LAYOUT_ACTIVITYCOMPLAINT = 10;

  private static final int LAYOUT_ACTIVITYCORRECT = 11;

  private static final int LAYOUT_ACTIVITYFINDDETAIL = 12;

  private static final int LAYOUT_ACTIVITYFINDUSERINFO = 13;

  private static final int LAYOUT_ACTIVITYGLDETAIL = 14;

  private static final int LAYOUT_ACTIVITYGLWRITE = 15;

  private static final int LAYOUT_ACTIVITYGUIDE = 16;

  private static final int LAYOUT_ACTIVITYH5CODE = 17;

  private static final int LAYOUT_ACTIVITYKNOWLEDGEDETAIL = 18;

  private static final int LAYOUT_ACTIVITYKNOWLEDGETITLE = 19;

  private static final int LAYOUT_ACTIVITYLOGIN = 20;

  private static final int LAYOUT_ACTIVITYLOOKBIGPICTURE = 21;

  private static final int LAYOUT_ACTIVITYMAIN = 22;

  private static final int LAYOUT_ACTIVITYMOFUGUANGYING = 23;

  private static final int LAYOUT_ACTIVITYMYMESSAGE = 24;

  private static final int LAYOUT_ACTIVITYMYPOETRY = 25;

  private static final int LAYOUT_ACTIVITYNEWPOETRYDETAIL = 26;

  private static final int LAYOUT_ACTIVITYPKRANKING = 27;

  private static final int LAYOUT_ACTIVITYPKREADY = 28;

  private static final int LAYOUT_ACTIVITYPOETRYBOOKS = 29;

  private static final int LAYOUT_ACTIVITYPOETRYCOMMENT = 30;

  private static final int LAYOUT_ACTIVITYPOETRYDETAIL = 31;

  private static final int LAYOUT_ACTIVITYPOETRYLIST = 32;

  private static final int LAYOUT_ACTIVITYPOETRYPK = 33;

  private static final int LAYOUT_ACTIVITYPUBLISHWORKS = 34;

  private static final int LAYOUT_ACTIVITYRANKINGLIST = 35;

  private static final int LAYOUT_ACTIVITYREADHISTROY = 36;

  private static final int LAYOUT_ACTIVITYSCRIPTUREDETAIL = 37;

  private static final int LAYOUT_ACTIVITYSCRIPTURES = 38;

  private static final int LAYOUT_ACTIVITYSEARCH = 39;

  private static final int LAYOUT_ACTIVITYSET = 40;

  private static final int LAYOUT_ACTIVITYTONGYUNZI = 41;

  private static final int LAYOUT_ACTIVITYULNEWREAD = 42;

  private static final int LAYOUT_ACTIVITYVIPDETAIL = 43;

  private static final int LAYOUT_ACTIVITYWEB = 44;

  private static final int LAYOUT_ACTIVITYWELCOM = 45;

  /**
   * From here on, the dialog, fragment, header, item and pop layouts continue the same numbering.
   * The count just carries on from the activity layouts and has no separate range per kind of
   * layout.
   */
  private static final int LAYOUT_DIALOGNEWREADSETTING = 46;

  private static final int LAYOUT_DIALOGTIP = 47;

  private static final int LAYOUT_FRAGMENTFIND = 48;

  private static final int LAYOUT_FRAGMENTFINDBOUTIQUE = 49;

  private static final int LAYOUT_FRAGMENTFINDORIGINAL = 50;

  private static final int LAYOUT_FRAGMENTGLPOETRY = 51;

  private static final int LAYOUT_FRAGMENTGLWORD = 52;

  private static final int LAYOUT_FRAGMENTHOME = 53;

  private static final int LAYOUT_FRAGMENTMY = 54;

  private static final int LAYOUT_FRAGMENTMYFAVORITE = 55;

  private static final int LAYOUT_FRAGMENTMYPOETRYCHILD = 56;

  private static final int LAYOUT_FRAGMENTPEOTRYBOOK = 57;

  private static final int LAYOUT_FRAGMENTPOETRYDETAILCHILD = 58;

  private static final int LAYOUT_FRAGMENTRANKINGLIST = 59;

  private static final int LAYOUT_FRAGMENTSCRIPTURECHILD = 60;

  private static final int LAYOUT_HEADAUTHORDETAILLAYOUT = 61;

  private static final int LAYOUT_HEADFINDUSERINFOLAYOUT = 62;

  /**
   * The name drops the trailing underscore of the resource item_poetry_detail_, but the tag string
   * used for this layout keeps it, which produces a double underscore before the _0 suffix.
   */
  private static final int LAYOUT_ITEMPOETRYDETAIL = 63;

  private static final int LAYOUT_LAYOUTUPDATEAPP = 64;

  private static final int LAYOUT_POPEVERYDAYPOETRY = 65;

  /**
   * This is like ITEMPOETRYDETAIL: the resource pop_permission_ ends in an underscore that the
   * constant name leaves out.
   */
  private static final int LAYOUT_POPPERMISSION = 66;

  private static final int LAYOUT_POPPUBLISHONE = 67;

  /**
   * The highest local id, 68, equals the number of layouts. Both the SparseIntArray and the
   * HashMap below are sized from this count.
   */
  private static final int LAYOUT_POPPUBLISHTWO = 68;

  /**
   * Keys are R.layout resource ids and values are the local LAYOUT_ ids. The initial capacity of
   * 68 holds every entry from the static block, so filling it never has to grow the backing
   * arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(68);

  static {
    // SparseIntArray keeps its keys sorted as they are inserted, so the order of these puts has no
    // effect on lookups. If two puts used the same R.layout id, the second would silently replace
    // the first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_correct, LAYOUT_ACTIVITYADDCORRECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alter_user_detail, LAYOUT_ACTIVITYALTERUSERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alter_user_info, LAYOUT_ACTIVITYALTERUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_author, LAYOUT_ACTIVITYAUTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bdai_result, LAYOUT_ACTIVITYBDAIRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_me, LAYOUT_ACTIVITYCALLME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chapter_list, LAYOUT_ACTIVITYCHAPTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commit_question, LAYOUT_ACTIVITYCOMMITQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complaint, LAYOUT_ACTIVITYCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_correct, LAYOUT_ACTIVITYCORRECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_detail, LAYOUT_ACTIVITYFINDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_user_info, LAYOUT_ACTIVITYFINDUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gl_detail, LAYOUT_ACTIVITYGLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_glwrite, LAYOUT_ACTIVITYGLWRITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_h5_code, LAYOUT_ACTIVITYH5CODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_know_ledge_detail, LAYOUT_ACTIVITYKNOWLEDGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_knowledge_title, LAYOUT_ACTIVITYKNOWLEDGETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_look_big_picture, LAYOUT_ACTIVITYLOOKBIGPICTURE);
    // Worked entry: R.layout.activity_main maps to 22, which the switch below matches as
    // LAYOUT_ACTIVITYMAIN.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mo_fu_guang_ying, LAYOUT_ACTIVITYMOFUGUANGYING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_message, LAYOUT_ACTIVITYMYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_poetry, LAYOUT_ACTIVITYMYPOETRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_poetry_detail, LAYOUT_ACTIVITYNEWPOETRYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pk_ranking, LAYOUT_ACTIVITYPKRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pk_ready, LAYOUT_ACTIVITYPKREADY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poetry_books, LAYOUT_ACTIVITYPOETRYBOOKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poetry_comment, LAYOUT_ACTIVITYPOETRYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poetry_detail, LAYOUT_ACTIVITYPOETRYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poetry_list, LAYOUT_ACTIVITYPOETRYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poetry_pk, LAYOUT_ACTIVITYPOETRYPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_works, LAYOUT_ACTIVITYPUBLISHWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ranking_list, LAYOUT_ACTIVITYRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read_histroy, LAYOUT_ACTIVITYREADHISTROY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scripture_detail, LAYOUT_ACTIVITYSCRIPTUREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scriptures, LAYOUT_ACTIVITYSCRIPTURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set, LAYOUT_ACTIVITYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tong_yun_zi, LAYOUT_ACTIVITYTONGYUNZI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ul_new_read, LAYOUT_ACTIVITYULNEWREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_detail, LAYOUT_ACTIVITYVIPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcom, LAYOUT_ACTIVITYWELCOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_read_setting, LAYOUT_DIALOGNEWREADSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip, LAYOUT_DIALOGTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find, LAYOUT_FRAGMENTFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_boutique, LAYOUT_FRAGMENTFINDBOUTIQUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_original, LAYOUT_FRAGMENTFINDORIGINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gl_poetry, LAYOUT_FRAGMENTGLPOETRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gl_word, LAYOUT_FRAGMENTGLWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_favorite, LAYOUT_FRAGMENTMYFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_poetry_child, LAYOUT_FRAGMENTMYPOETRYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_peotry_book, LAYOUT_FRAGMENTPEOTRYBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_poetry_detail_child, LAYOUT_FRAGMENTPOETRYDETAILCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranking_list, LAYOUT_FRAGMENTRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scripture_child, LAYOUT_FRAGMENTSCRIPTURECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_author_detail_layout, LAYOUT_HEADAUTHORDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_find_user_info_layout, LAYOUT_HEADFINDUSERINFOLAYOUT);
    // The key is the underscore-ending resource item_poetry_detail_, and it still maps to local id
    // 63 like any other entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_poetry_detail_, LAYOUT_ITEMPOETRYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_update_app, LAYOUT_LAYOUTUPDATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_every_day_poetry, LAYOUT_POPEVERYDAYPOETRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_permission_, LAYOUT_POPPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_publish_one, LAYOUT_POPPUBLISHONE);
    // This is the last entry, with local id 68, so the table holds exactly one key per LAYOUT_
    // constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_publish_two, LAYOUT_POPPUBLISHTWO);
  }

  /**
   * Takes a layoutId and the root view inflated from it. The method turns the layoutId into a
   * local id, checks that the view's tag names that same layout, and then returns a new binding
   * built over the view. It returns null only when layoutId is not a key of
   * INTERNAL_LAYOUT_ID_LOOKUP. A null tag, or a tag belonging to another layout, throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A miss returns 0, not an exception. Ids from other modules or libraries therefore come out
    // as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Because local ids start at 1, this test alone separates this module's layouts from every
    // other layout. For ids that fail it, the method skips all checks and falls through to return
    // null.
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, so each case compares against the same value.
      final Object tag = view.getTag();
      // This check runs for every known layout before the tag contents are looked at. An untagged
      // root view therefore fails with this message, not with a per-layout
      // IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases cover every local id from 1 to 68 and there is no default. A value outside that
      // range could only come from a mismatch between the constants and the lookup table, and it
      // would leave the switch and reach return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // The literal is the receiver of equals because the tag is an Object. A tag of some
          // other type, such as an Integer, simply compares unequal and leads to the throw, with
          // no ClassCastException or NullPointerException. The string must match the key for this
          // layout in InnerLayoutIdLookup character for character.
          if ("layout/activity_about_0".equals(tag)) {
            // A fresh binding is constructed on every call. Nothing here caches bindings by view,
            // so calling twice for one view gives two separate objects.
            return new ActivityAboutBindingImpl(component, view);
          }
          // This is reached when the layout id is known but the view carries another layout's tag,
          // for example "layout/activity_add_correct_0" passed with R.layout.activity_about. The
          // received tag is appended so the mismatch shows in the message.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDCORRECT: {
          if ("layout/activity_add_correct_0".equals(tag)) {
            return new ActivityAddCorrectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_correct is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALTERUSERDETAIL: {
          if ("layout/activity_alter_user_detail_0".equals(tag)) {
            return new ActivityAlterUserDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alter_user_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALTERUSERINFO: {
          if ("layout/activity_alter_user_info_0".equals(tag)) {
            return new ActivityAlterUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alter_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHOR: {
          if ("layout/activity_author_0".equals(tag)) {
            return new ActivityAuthorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_author is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBDAIRESULT: {
          if ("layout/activity_bdai_result_0".equals(tag)) {
            return new ActivityBdaiResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bdai_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLME: {
          if ("layout/activity_call_me_0".equals(tag)) {
            return new ActivityCallMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAPTERLIST: {
          if ("layout/activity_chapter_list_0".equals(tag)) {
            return new ActivityChapterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chapter_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMITQUESTION: {
          if ("layout/activity_commit_question_0".equals(tag)) {
            return new ActivityCommitQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_commit_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLAINT: {
          if ("layout/activity_complaint_0".equals(tag)) {
            return new ActivityComplaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complaint is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCORRECT: {
          if ("layout/activity_correct_0".equals(tag)) {
            return new ActivityCorrectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_correct is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDDETAIL: {
          if ("layout/activity_find_detail_0".equals(tag)) {
            return new ActivityFindDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDUSERINFO: {
          if ("layout/activity_find_user_info_0".equals(tag)) {
            return new ActivityFindUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGLDETAIL: {
          if ("layout/activity_gl_detail_0".equals(tag)) {
            return new ActivityGlDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gl_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGLWRITE: {
          if ("layout/activity_glwrite_0".equals(tag)) {
            return new ActivityGlwriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_glwrite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYH5CODE: {
          if ("layout/activity_h5_code_0".equals(tag)) {
            return new ActivityH5CodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_h5_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKNOWLEDGEDETAIL: {
          if ("layout/activity_know_ledge_detail_0".equals(tag)) {
            return new ActivityKnowLedgeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_know_ledge_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKNOWLEDGETITLE: {
          if ("layout/activity_knowledge_title_0".equals(tag)) {
            return new ActivityKnowledgeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_knowledge_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOOKBIGPICTURE: {
          if ("layout/activity_look_big_picture_0".equals(tag)) {
            return new ActivityLookBigPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_look_big_picture is invalid. Received: " + tag);
        }
        // Trace: with layoutId R.layout.activity_main, the lookup gives 22 and control lands here.
        // A tag of "layout/activity_main_0" returns an ActivityMainBindingImpl. A tag of
        // "layout/activity_main_1" throws the exception below.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOFUGUANGYING: {
          if ("layout/activity_mo_fu_guang_ying_0".equals(tag)) {
            return new ActivityMoFuGuangYingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mo_fu_guang_ying is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYMESSAGE: {
          if ("layout/activity_my_message_0".equals(tag)) {
            return new ActivityMyMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPOETRY: {
          if ("layout/activity_my_poetry_0".equals(tag)) {
            return new ActivityMyPoetryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_poetry is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWPOETRYDETAIL: {
          if ("layout/activity_new_poetry_detail_0".equals(tag)) {
            return new ActivityNewPoetryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_poetry_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPKRANKING: {
          if ("layout/activity_pk_ranking_0".equals(tag)) {
            return new ActivityPkRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pk_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPKREADY: {
          if ("layout/activity_pk_ready_0".equals(tag)) {
            return new ActivityPkReadyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pk_ready is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOETRYBOOKS: {
          if ("layout/activity_poetry_books_0".equals(tag)) {
            return new ActivityPoetryBooksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_poetry_books is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOETRYCOMMENT: {
          if ("layout/activity_poetry_comment_0".equals(tag)) {
            return new ActivityPoetryCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_poetry_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOETRYDETAIL: {
          if ("layout/activity_poetry_detail_0".equals(tag)) {
            return new ActivityPoetryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_poetry_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOETRYLIST: {
          if ("layout/activity_poetry_list_0".equals(tag)) {
            return new ActivityPoetryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_poetry_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOETRYPK: {
          if ("layout/activity_poetry_pk_0".equals(tag)) {
            return new ActivityPoetryPkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_poetry_pk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISHWORKS: {
          if ("layout/activity_publish_works_0".equals(tag)) {
            return new ActivityPublishWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_works is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRANKINGLIST: {
          if ("layout/activity_ranking_list_0".equals(tag)) {
            return new ActivityRankingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ranking_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADHISTROY: {
          if ("layout/activity_read_histroy_0".equals(tag)) {
            return new ActivityReadHistroyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_read_histroy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCRIPTUREDETAIL: {
          if ("layout/activity_scripture_detail_0".equals(tag)) {
            return new ActivityScriptureDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scripture_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCRIPTURES: {
          if ("layout/activity_scriptures_0".equals(tag)) {
            return new ActivityScripturesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scriptures is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSET: {
          if ("layout/activity_set_0".equals(tag)) {
            return new ActivitySetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTONGYUNZI: {
          if ("layout/activity_tong_yun_zi_0".equals(tag)) {
            return new ActivityTongYunZiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tong_yun_zi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYULNEWREAD: {
          if ("layout/activity_ul_new_read_0".equals(tag)) {
            return new ActivityUlNewReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ul_new_read is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPDETAIL: {
          if ("layout/activity_vip_detail_0".equals(tag)) {
            return new ActivityVipDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOM: {
          if ("layout/activity_welcom_0".equals(tag)) {
            return new ActivityWelcomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcom is invalid. Received: " + tag);
        }
        // The dialog layouts follow the same tag check as the activity layouts. Nothing in this
        // mapper treats them differently.
        case  LAYOUT_DIALOGNEWREADSETTING: {
          if ("layout/dialog_new_read_setting_0".equals(tag)) {
            return new DialogNewReadSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_read_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIP: {
          if ("layout/dialog_tip_0".equals(tag)) {
            return new DialogTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIND: {
          if ("layout/fragment_find_0".equals(tag)) {
            return new FragmentFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINDBOUTIQUE: {
          if ("layout/fragment_find_boutique_0".equals(tag)) {
            return new FragmentFindBoutiqueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_boutique is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINDORIGINAL: {
          if ("layout/fragment_find_original_0".equals(tag)) {
            return new FragmentFindOriginalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_original is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGLPOETRY: {
          if ("layout/fragment_gl_poetry_0".equals(tag)) {
            return new FragmentGlPoetryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gl_poetry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGLWORD: {
          if ("layout/fragment_gl_word_0".equals(tag)) {
            return new FragmentGlWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gl_word is invalid. Received: " + tag);
        }
        // Like every fragment case, this one requires the "_0" tag form. There is no alternative
        // tag accepted for any layout in this switch.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYFAVORITE: {
          if ("layout/fragment_my_favorite_0".equals(tag)) {
            return new FragmentMyFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPOETRYCHILD: {
          if ("layout/fragment_my_poetry_child_0".equals(tag)) {
            return new FragmentMyPoetryChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_poetry_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPEOTRYBOOK: {
          if ("layout/fragment_peotry_book_0".equals(tag)) {
            return new FragmentPeotryBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_peotry_book is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOETRYDETAILCHILD: {
          if ("layout/fragment_poetry_detail_child_0".equals(tag)) {
            return new FragmentPoetryDetailChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_poetry_detail_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANKINGLIST: {
          if ("layout/fragment_ranking_list_0".equals(tag)) {
            return new FragmentRankingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ranking_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCRIPTURECHILD: {
          if ("layout/fragment_scripture_child_0".equals(tag)) {
            return new FragmentScriptureChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scripture_child is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADAUTHORDETAILLAYOUT: {
          if ("layout/head_author_detail_layout_0".equals(tag)) {
            return new HeadAuthorDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_author_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADFINDUSERINFOLAYOUT: {
          if ("layout/head_find_user_info_layout_0".equals(tag)) {
            return new HeadFindUserInfoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_find_user_info_layout is invalid. Received: " + tag);
        }
        // The expected tag contains "detail__0" with two underscores, because the resource name
        // item_poetry_detail_ already ends in one. Writing the tag with a single underscore would
        // make every call for this layout throw.
        case  LAYOUT_ITEMPOETRYDETAIL: {
          if ("layout/item_poetry_detail__0".equals(tag)) {
            return new ItemPoetryDetailBindingImpl(component, view);
          }
          // The message quotes the resource name with its trailing underscore, so it differs from
          // the tag only by the "layout/" prefix and the "_0" suffix.
          throw new IllegalArgumentException("The tag for item_poetry_detail_ is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUPDATEAPP: {
          if ("layout/layout_update_app_0".equals(tag)) {
            return new LayoutUpdateAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_update_app is invalid. Received: " + tag);
        }
        case  LAYOUT_POPEVERYDAYPOETRY: {
          if ("layout/pop_every_day_poetry_0".equals(tag)) {
            return new PopEveryDayPoetryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_every_day_poetry is invalid. Received: " + tag);
        }
        // This has the same double underscore as the item_poetry_detail_ case, coming from the
        // resource name pop_permission_.
        case  LAYOUT_POPPERMISSION: {
          if ("layout/pop_permission__0".equals(tag)) {
            return new PopPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_permission_ is invalid. Received: " + tag);
        }
        case  LAYOUT_POPPUBLISHONE: {
          if ("layout/pop_publish_one_0".equals(tag)) {
            return new PopPublishOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_publish_one is invalid. Received: " + tag);
        }
        // This is the final case, local id 68. Any new layout added after it needs its own case
        // here, or its id passes the > 0 test, skips every case and gets null.
        case  LAYOUT_POPPUBLISHTWO: {
          if ("layout/pop_publish_two_0".equals(tag)) {
            return new PopPublishTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_publish_two is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper holds no binding for the id. A caller that also holds
    // the mappers from collectDependencies can then try those.
    return null;
  }

  /**
   * This variant takes several root views for one layout. After it validates the input, it returns
   * null on every path, because no layout in this module is handled here. Its checks only decide
   * between returning null and throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // going out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same translation as the single-view variant: any id that is not this module's
    // gives 0 and goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The remaining views in the array are not examined at
      // all.
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag throws, even though the method would otherwise
      // return null for it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every input that does not throw ends here, whether the layout is known or not.
    return null;
  }

  /**
   * This is the reverse direction: it turns a root-view tag string into its R.layout id. It
   * returns 0 for a null tag or any string that is not a key of InnerLayoutIdLookup, so 0 means
   * "unknown tag" to the caller.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key and would find no entry for it, which also ends in 0. The early
    // return only skips that lookup.
    if (tag == null) {
      return 0;
    }
    // The map stores boxed Integers, so a miss returns null. Unboxing that null directly would
    // throw a NullPointerException, which is why the next line tests for null first.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Worked values: "layout/pop_publish_two_0" gives R.layout.pop_publish_two, while
    // "layout/pop_publish_two_1" or "" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable index into its name through InnerBrLookup. Indexes 0 to 3 return
   * "_all", "mAuthorDetailBean", "mUserInfoBean" and "viewModel". SparseArray.get returns null for
   * any other index, and that null is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers for other modules that a caller should consult alongside this one. A new
   * list and two new mapper instances are built on each call, so callers can change the list
   * without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds below exactly.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // This is the mapper from the AndroidX data binding library's base adapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This is the mapper from the me.goldze.mvvmhabit package. It is named by its fully qualified
    // class name because it shares the simple name DataBinderMapperImpl with this class.
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the index-to-name table for binding variables that convertBrIdToString reads. The table
   * is public and static, so other code can read sKeys directly without going through the mapper.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 4 matches the four puts in the static block, so the array is filled without
     * growing.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Index 0 is the entry "_all", and the named variables follow from 1 upward in the order
      // shown.
      sKeys.put(0, "_all");
      sKeys.put(1, "mAuthorDetailBean");
      sKeys.put(2, "mUserInfoBean");
      // With "viewModel" at 3, the highest index is 3, so convertBrIdToString returns null for 4
      // and above and for negative numbers.
      sKeys.put(3, "viewModel");
    }

    /**
     * The private constructor prevents instances, so the class is only ever used through its
     * static table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Holds the tag-to-layout table that getLayoutId reads. It is the inverse of the tag checks in
   * the single-view getDataBinder: each key here must be the literal that one switch case compares
   * with, and each value must be the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to that case.
   */
  public static class InnerLayoutIdLookup {
    /**
     * A HashMap created with capacity 68 gets a table of 128 buckets and a resize threshold of 96
     * at the default load factor. The 68 entries below therefore never trigger a rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(68);

    static {
      // Every key has the form "layout/" plus the resource name plus "_0". A key that differs from
      // its switch literal makes getLayoutId and getDataBinder disagree about the same view.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_add_correct_0", R.layout.activity_add_correct);
      sKeys.put("layout/activity_alter_user_detail_0", R.layout.activity_alter_user_detail);
      sKeys.put("layout/activity_alter_user_info_0", R.layout.activity_alter_user_info);
      sKeys.put("layout/activity_author_0", R.layout.activity_author);
      sKeys.put("layout/activity_bdai_result_0", R.layout.activity_bdai_result);
      sKeys.put("layout/activity_call_me_0", R.layout.activity_call_me);
      sKeys.put("layout/activity_chapter_list_0", R.layout.activity_chapter_list);
      sKeys.put("layout/activity_commit_question_0", R.layout.activity_commit_question);
      sKeys.put("layout/activity_complaint_0", R.layout.activity_complaint);
      sKeys.put("layout/activity_correct_0", R.layout.activity_correct);
      sKeys.put("layout/activity_find_detail_0", R.layout.activity_find_detail);
      sKeys.put("layout/activity_find_user_info_0", R.layout.activity_find_user_info);
      sKeys.put("layout/activity_gl_detail_0", R.layout.activity_gl_detail);
      sKeys.put("layout/activity_glwrite_0", R.layout.activity_glwrite);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_h5_code_0", R.layout.activity_h5_code);
      sKeys.put("layout/activity_know_ledge_detail_0", R.layout.activity_know_ledge_detail);
      sKeys.put("layout/activity_knowledge_title_0", R.layout.activity_knowledge_title);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_look_big_picture_0", R.layout.activity_look_big_picture);
      // Worked entry: getLayoutId("layout/activity_main_0") returns R.layout.activity_main.
      // Passing that id to getDataBinder then reaches case LAYOUT_ACTIVITYMAIN, which expects this
      // same string.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mo_fu_guang_ying_0", R.layout.activity_mo_fu_guang_ying);
      sKeys.put("layout/activity_my_message_0", R.layout.activity_my_message);
      sKeys.put("layout/activity_my_poetry_0", R.layout.activity_my_poetry);
      sKeys.put("layout/activity_new_poetry_detail_0", R.layout.activity_new_poetry_detail);
      sKeys.put("layout/activity_pk_ranking_0", R.layout.activity_pk_ranking);
      sKeys.put("layout/activity_pk_ready_0", R.layout.activity_pk_ready);
      sKeys.put("layout/activity_poetry_books_0", R.layout.activity_poetry_books);
      sKeys.put("layout/activity_poetry_comment_0", R.layout.activity_poetry_comment);
      sKeys.put("layout/activity_poetry_detail_0", R.layout.activity_poetry_detail);
      sKeys.put("layout/activity_poetry_list_0", R.layout.activity_poetry_list);
      sKeys.put("layout/activity_poetry_pk_0", R.layout.activity_poetry_pk);
      sKeys.put("layout/activity_publish_works_0", R.layout.activity_publish_works);
      sKeys.put("layout/activity_ranking_list_0", R.layout.activity_ranking_list);
      sKeys.put("layout/activity_read_histroy_0", R.layout.activity_read_histroy);
      sKeys.put("layout/activity_scripture_detail_0", R.layout.activity_scripture_detail);
      sKeys.put("layout/activity_scriptures_0", R.layout.activity_scriptures);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_set_0", R.layout.activity_set);
      sKeys.put("layout/activity_tong_yun_zi_0", R.layout.activity_tong_yun_zi);
      sKeys.put("layout/activity_ul_new_read_0", R.layout.activity_ul_new_read);
      sKeys.put("layout/activity_vip_detail_0", R.layout.activity_vip_detail);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_welcom_0", R.layout.activity_welcom);
      sKeys.put("layout/dialog_new_read_setting_0", R.layout.dialog_new_read_setting);
      sKeys.put("layout/dialog_tip_0", R.layout.dialog_tip);
      sKeys.put("layout/fragment_find_0", R.layout.fragment_find);
      sKeys.put("layout/fragment_find_boutique_0", R.layout.fragment_find_boutique);
      sKeys.put("layout/fragment_find_original_0", R.layout.fragment_find_original);
      sKeys.put("layout/fragment_gl_poetry_0", R.layout.fragment_gl_poetry);
      sKeys.put("layout/fragment_gl_word_0", R.layout.fragment_gl_word);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_my_favorite_0", R.layout.fragment_my_favorite);
      sKeys.put("layout/fragment_my_poetry_child_0", R.layout.fragment_my_poetry_child);
      sKeys.put("layout/fragment_peotry_book_0", R.layout.fragment_peotry_book);
      sKeys.put("layout/fragment_poetry_detail_child_0", R.layout.fragment_poetry_detail_child);
      sKeys.put("layout/fragment_ranking_list_0", R.layout.fragment_ranking_list);
      sKeys.put("layout/fragment_scripture_child_0", R.layout.fragment_scripture_child);
      sKeys.put("layout/head_author_detail_layout_0", R.layout.head_author_detail_layout);
      sKeys.put("layout/head_find_user_info_layout_0", R.layout.head_find_user_info_layout);
      // The key keeps the double underscore, matching the literal in the LAYOUT_ITEMPOETRYDETAIL
      // case.
      sKeys.put("layout/item_poetry_detail__0", R.layout.item_poetry_detail_);
      sKeys.put("layout/layout_update_app_0", R.layout.layout_update_app);
      sKeys.put("layout/pop_every_day_poetry_0", R.layout.pop_every_day_poetry);
      // This key has the same double-underscore form as the item_poetry_detail_ entry and must
      // match the literal in the LAYOUT_POPPERMISSION case.
      sKeys.put("layout/pop_permission__0", R.layout.pop_permission_);
      sKeys.put("layout/pop_publish_one_0", R.layout.pop_publish_one);
      // This is the last of 68 entries, one for each LAYOUT_ constant, which keeps the map, the
      // SparseIntArray and the switch the same size.
      sKeys.put("layout/pop_publish_two_0", R.layout.pop_publish_two);
    }

    /**
     * As with InnerBrLookup, the private constructor prevents instances, so only the static map is
     * used.
     */
    private InnerLayoutIdLookup() {}
  }
}
