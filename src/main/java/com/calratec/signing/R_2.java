/*
 * Maps resource names to int identifiers, sorted into static nested holder classes by resource
 * kind, and the styleable holder adds int arrays of attr values along with index constants that
 * give each value's position in its array. Nothing is computed at run time: every field is public
 * static final and set from a literal, and no method reads or writes shared state. A field is
 * reached through its holder, as in R_2.id.pageSlider, so one simple name can appear in several
 * holders with different values. The attr holder and the styleable arrays repeat the same numbers,
 * so editing either one means checking the other.
 */
package com.calratec.signing;

/**
 * The final modifier stops subclassing and the private constructor below stops instantiation, so
 * R_2 exists only as a namespace for its nested holders; each holder repeats the same final-class,
 * private-constructor pattern.
 */
public final class R_2 {
    /**
     * Nothing in the class calls this constructor, so no R_2 instance can exist.
     */
    private R_2() {}

    /**
     * Each int field in these holders is a constant variable in the Java sense (static, final,
     * primitive, initialised from a literal), so a class that reads one copies the number into
     * itself when that class is compiled; after a value changes here, every class that reads it
     * must be recompiled or it keeps the old number.
     */
    public static final class animator {
        /**
         * Shares the simple name info with id.info, but the values differ (0x7f020009 here,
         * 0x7f0a0192 there), and only the qualifying holder tells them apart.
         */
        public static final int info = 0x7f020009;

        private animator() {}
    }
    /**
     * These values reappear as literal elements of the styleable arrays; for example camera_id's
     * 0x7f0400b1 is element 0 of styleable.CameraBridgeViewBase. The arrays do not refer to these
     * fields, so a changed value here must be copied into the matching array by hand.
     */
    public static final class attr {
        /**
         * Paired with show_fps as the two elements of styleable.CameraBridgeViewBase, at index 0.
         */
        public static final int camera_id = 0x7f0400b1;
        /**
         * First of the five values in styleable.SignaturePad, found there at
         * SignaturePad_clearOnDoubleClick = 0.
         */
        public static final int clearOnDoubleClick = 0x7f0400ea;
        public static final int penColor = 0x7f0402ec;
        public static final int penMaxWidth = 0x7f0402ed;
        public static final int penMinWidth = 0x7f0402ee;
        /**
         * sb_handlerColor through sb_indicatorTextColor are four consecutive values that make up
         * styleable.ScrollBar in this same order, at indexes 0 to 3.
         */
        public static final int sb_handlerColor = 0x7f040351;
        public static final int sb_horizontal = 0x7f040352;
        public static final int sb_indicatorColor = 0x7f040353;
        public static final int sb_indicatorTextColor = 0x7f040354;
        /**
         * Second element of styleable.CameraBridgeViewBase, index 1.
         */
        public static final int show_fps = 0x7f04036b;
        /**
         * Last element of styleable.SignaturePad, index 4, after the three pen values.
         */
        public static final int velocityFilterWeight = 0x7f04040d;

        private attr() {}
    }
    /**
     * seek_progress and seek_thumb appear both here and in drawable with different numbers
     * (0x7f06010f and 0x7f060110 here, 0x7f0801ca and 0x7f0801cb there), so the holder a caller
     * names decides which resource it gets.
     */
    public static final class color {
        public static final int busy_indicator = 0x7f06002e;
        public static final int button_dark_text = 0x7f06002f;
        public static final int button_normal = 0x7f060032;
        public static final int button_pressed = 0x7f060033;
        public static final int canvas = 0x7f06003b;
        public static final int color_blue_pdf_username = 0x7f060055;
        public static final int color_gradient_blue_button = 0x7f060057;
        public static final int color_header = 0x7f060058;
        public static final int color_layout_content = 0x7f060059;
        public static final int gradient_navigation_header = 0x7f060085;
        public static final int page_indicator = 0x7f0600f8;
        public static final int progress_color = 0x7f060101;
        public static final int seek_progress = 0x7f06010f;
        public static final int seek_thumb = 0x7f060110;
        public static final int text_border_focused = 0x7f060119;
        public static final int text_border_normal = 0x7f06011a;
        public static final int text_border_pressed = 0x7f06011b;
        public static final int text_normal = 0x7f06011c;
        public static final int text_pressed = 0x7f06011d;
        public static final int toolbar = 0x7f06011e;

        private color() {}
    }
    /**
     * The four crop_ entries hold adjacent values, 0x7f070061 to 0x7f070064, but no array or index
     * constant groups them; they are related only by name.
     */
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f070051;
        public static final int activity_vertical_margin = 0x7f070052;
        public static final int crop_edge_width = 0x7f070061;
        public static final int crop_handle_corner_radius = 0x7f070062;
        public static final int crop_handle_edge_radius = 0x7f070063;
        public static final int crop_hit_hysteresis = 0x7f070064;
        public static final int top_vertical_margin = 0x7f070183;

        private dimen() {}
    }
    /**
     * Several names here also occur in other holders with their own values, such as icon in id and
     * search in string, so a name alone does not fix the number.
     */
    public static final class drawable {
        public static final int biometric_icon = 0x7f080064;
        public static final int border_color_white = 0x7f080065;
        public static final int busy = 0x7f08006e;
        public static final int button = 0x7f08006f;
        public static final int button_blue = 0x7f080070;
        public static final int button_white = 0x7f080071;
        public static final int darkdenim3 = 0x7f080095;
        public static final int default_scroll_handle_bottom = 0x7f080098;
        public static final int default_scroll_handle_left = 0x7f080099;
        public static final int default_scroll_handle_right = 0x7f08009a;
        public static final int default_scroll_handle_top = 0x7f08009b;
        public static final int dot_divider = 0x7f0800a3;
        public static final int ic_annot = 0x7f080128;
        public static final int ic_annotation = 0x7f080129;
        public static final int ic_arrow_left = 0x7f08012b;
        public static final int ic_arrow_right = 0x7f08012c;
        public static final int ic_arrow_up = 0x7f08012d;
        public static final int ic_cancel = 0x7f080146;
        public static final int ic_check = 0x7f080148;
        public static final int ic_clipboard = 0x7f080149;
        public static final int ic_dir = 0x7f080150;
        public static final int ic_doc = 0x7f080151;
        public static final int ic_highlight = 0x7f08015e;
        public static final int ic_link = 0x7f080160;
        public static final int ic_list = 0x7f080161;
        public static final int ic_magnifying_glass = 0x7f080164;
        public static final int ic_more = 0x7f08016d;
        public static final int ic_pen = 0x7f080175;
        public static final int ic_print = 0x7f080178;
        public static final int ic_proof = 0x7f080179;
        public static final int ic_reflow = 0x7f08017c;
        public static final int ic_select = 0x7f08017e;
        public static final int ic_sep = 0x7f080180;
        public static final int ic_share = 0x7f080182;
        public static final int ic_strike = 0x7f080186;
        public static final int ic_trash = 0x7f080187;
        public static final int ic_underline = 0x7f080188;
        public static final int ic_updir = 0x7f080189;
        /**
         * Not the same as id.icon (0x7f0a0173). Both are plain ints, so using one in place of the
         * other still compiles and only shows up as a wrong lookup.
         */
        public static final int icon = 0x7f08018a;
        public static final int icon_biometric_approved = 0x7f08018b;
        public static final int icon_biometric_notapproved = 0x7f08018c;
        public static final int icon_idcard_approved = 0x7f080192;
        public static final int icon_idcard_notapproved = 0x7f080193;
        public static final int input = 0x7f080195;
        public static final int ocr_icon = 0x7f0801bd;
        public static final int page_num = 0x7f0801be;
        /**
         * string.search holds a different value, 0x7f110558.
         */
        public static final int search = 0x7f0801c9;
        public static final int seek_progress = 0x7f0801ca;
        public static final int seek_thumb = 0x7f0801cb;
        public static final int template = 0x7f0801d0;
        public static final int tiled_background = 0x7f0801d2;

        private drawable() {}
    }
    /**
     * The largest holder after string. Its values rise with the alphabetical order of the names
     * and are distinct from one another, so each value picks out exactly one name here.
     */
    public static final class id {
        public static final int acceptButton = 0x7f0a000f;
        public static final int annotType = 0x7f0a0054;
        public static final int any = 0x7f0a0057;
        public static final int back = 0x7f0a0065;
        public static final int birthYearEdit = 0x7f0a006c;
        public static final int birthYearText = 0x7f0a006d;
        public static final int btnCancel = 0x7f0a007b;
        public static final int btnContinue = 0x7f0a007c;
        public static final int btnSave = 0x7f0a007d;
        public static final int btnTakeBiometricImage = 0x7f0a007e;
        public static final int btnValidate = 0x7f0a007f;
        public static final int cancelAcceptButton = 0x7f0a009a;
        public static final int cancelAnnotButton = 0x7f0a009b;
        public static final int cancelDeleteButton = 0x7f0a009c;
        public static final int cancelMoreButton = 0x7f0a009d;
        public static final int cancelSearch = 0x7f0a009e;
        public static final int copyTextButton = 0x7f0a00d6;
        public static final int deleteButton = 0x7f0a00e6;
        public static final int deleteLabel = 0x7f0a00e7;
        public static final int docNameText = 0x7f0a00fa;
        public static final int docNumberEdit = 0x7f0a00fb;
        public static final int docNumberText = 0x7f0a00fc;
        public static final int editAnnotButton = 0x7f0a010f;
        public static final int eightButton = 0x7f0a0112;
        public static final int expiryDateEdit = 0x7f0a0123;
        public static final int expiryDateText = 0x7f0a0124;
        public static final int fiveButton = 0x7f0a013d;
        public static final int fourButton = 0x7f0a0152;
        public static final int front = 0x7f0a0156;
        public static final int highlightButton = 0x7f0a0169;
        public static final int icon = 0x7f0a0173;
        public static final int image_from_camera = 0x7f0a017b;
        public static final int imgView = 0x7f0a017c;
        public static final int imgViewIdCard = 0x7f0a017d;
        /**
         * Same simple name as animator.info, different value; see that field.
         */
        public static final int info = 0x7f0a0192;
        public static final int inkButton = 0x7f0a0193;
        public static final int linkButton = 0x7f0a0208;
        public static final int lowerButtons = 0x7f0a0210;
        public static final int mEditText = 0x7f0a021f;
        public static final int moreButton = 0x7f0a0260;
        /**
         * string.name carries the same simple name with the value 0x7f1104c6; this one,
         * 0x7f0a0266, belongs to the id holder.
         */
        public static final int name = 0x7f0a0266;
        public static final int nameEdit = 0x7f0a0267;
        public static final int nameText = 0x7f0a0268;
        public static final int nineButton = 0x7f0a026e;
        public static final int ocrMessage = 0x7f0a0277;
        /**
         * The ten digit fields zeroButton to nineButton are separate constants in alphabetical
         * order, so their values do not follow numeric digit order; here oneButton is 0x7f0a027d
         * while zeroButton is 0x7f0a0464.
         */
        public static final int oneButton = 0x7f0a027d;
        public static final int outlineButton = 0x7f0a0280;
        public static final int page = 0x7f0a0283;
        public static final int pageNumber = 0x7f0a0284;
        public static final int pageSlider = 0x7f0a0285;
        public static final int pinText = 0x7f0a0297;
        public static final int printButton = 0x7f0a029d;
        public static final int proofButton = 0x7f0a02a2;
        public static final int reflowButton = 0x7f0a02ac;
        public static final int scroll_text = 0x7f0a02c8;
        public static final int searchBack = 0x7f0a02cc;
        public static final int searchButton = 0x7f0a02cd;
        public static final int searchForward = 0x7f0a02ce;
        public static final int searchText = 0x7f0a02cf;
        public static final int sepsButton = 0x7f0a02dc;
        public static final int sevenButton = 0x7f0a02dd;
        public static final int signature_image = 0x7f0a02e4;
        public static final int signature_pad = 0x7f0a02e5;
        public static final int signature_pad_buttons_container = 0x7f0a02e6;
        public static final int signature_pad_container = 0x7f0a02e7;
        public static final int signature_pad_description = 0x7f0a02e8;
        public static final int signature_pad_description_line = 0x7f0a02e9;
        public static final int signature_pad_design = 0x7f0a02ea;
        public static final int signature_pad_header = 0x7f0a02eb;
        public static final int signature_pad_header_line = 0x7f0a02ec;
        public static final int signature_pad_negative_button = 0x7f0a02ed;
        public static final int signature_pad_neutral_button = 0x7f0a02ee;
        public static final int signature_pad_positive_button = 0x7f0a02ef;
        public static final int signature_pad_title = 0x7f0a02f0;
        public static final int sixButton = 0x7f0a02f2;
        public static final int strikeOutButton = 0x7f0a0315;
        public static final int surnameEdit = 0x7f0a031e;
        public static final int surnameText = 0x7f0a031f;
        public static final int switcher = 0x7f0a0326;
        public static final int tableRow1 = 0x7f0a0328;
        public static final int take_biometric_surface_view = 0x7f0a0339;
        public static final int tcIdEdit = 0x7f0a033b;
        public static final int tcIdText = 0x7f0a033c;
        public static final int text_buttons_container = 0x7f0a034b;
        public static final int text_header = 0x7f0a034c;
        public static final int text_header_line = 0x7f0a034d;
        public static final int text_negative_button = 0x7f0a034f;
        public static final int text_positive_button = 0x7f0a0350;
        public static final int text_title = 0x7f0a0351;
        public static final int threeButton = 0x7f0a0357;
        public static final int title = 0x7f0a0362;
        /**
         * The digits inside topBar0Main to topBar5Accept follow the value order, 0x7f0a036d to
         * 0x7f0a0372, but they are part of the names only; no array or index constant here ties
         * the six together.
         */
        public static final int topBar0Main = 0x7f0a036d;
        public static final int topBar1Search = 0x7f0a036e;
        public static final int topBar2Annot = 0x7f0a036f;
        public static final int topBar3Delete = 0x7f0a0370;
        public static final int topBar4More = 0x7f0a0371;
        public static final int topBar5Accept = 0x7f0a0372;
        public static final int twoButton = 0x7f0a043a;
        public static final int underlineButton = 0x7f0a043f;
        public static final int webview = 0x7f0a045a;
        public static final int zeroButton = 0x7f0a0464;

        private id() {}
    }
    /**
     * Each value names one layout; signaturepad here and string.signaturepad are separate
     * constants with different values.
     */
    public static final class layout {
        public static final int biometric_photo_surface_view = 0x7f0d0037;
        public static final int buttons = 0x7f0d0041;
        public static final int dateentry = 0x7f0d004d;
        public static final int main = 0x7f0d00b8;
        public static final int ocr_manuel_input_view = 0x7f0d00f0;
        public static final int outline_entry = 0x7f0d00f1;
        public static final int picker_entry = 0x7f0d00f2;
        public static final int pinpad = 0x7f0d00f3;
        public static final int print_dialog = 0x7f0d00f4;
        /**
         * 0x7f0d011b, distinct from string.signaturepad's 0x7f110583 despite the shared name.
         */
        public static final int signaturepad = 0x7f0d011b;
        public static final int textentry = 0x7f0d0120;

        private layout() {}
    }
    /**
     * The raw holder has one constant; like every other int here, it has no type of its own beyond
     * int.
     */
    public static final class raw {
        public static final int lbpcascade_frontalface = 0x7f100005;

        private raw() {}
    }
    /**
     * The largest holder, with more than a hundred constants, kept in the same name-and-value
     * order as the others.
     */
    public static final class string {
        public static final int about_us_capital = 0x7f11001d;
        public static final int accept = 0x7f11001e;
        public static final int agreement = 0x7f110028;
        public static final int app_name = 0x7f110041;
        public static final int biometric_face_dialog_title = 0x7f11005d;
        public static final int biometric_failed_try_again = 0x7f11005e;
        public static final int biometric_field = 0x7f11005f;
        public static final int biometric_image_saved = 0x7f110060;
        public static final int birth_year = 0x7f110061;
        public static final int cancel = 0x7f110089;
        public static final int cannot_open_buffer = 0x7f11008b;
        public static final int cannot_open_document = 0x7f11008c;
        public static final int cannot_open_document_Reason = 0x7f11008d;
        public static final int cannot_open_file_Path = 0x7f11008e;
        public static final int changed_as = 0x7f11008f;
        public static final int check_file_write_permission = 0x7f110094;
        public static final int check_internet_connection = 0x7f110095;
        public static final int checkbox = 0x7f110098;
        public static final int choose_value = 0x7f110099;
        public static final int clear = 0x7f11009a;
        public static final int click_here = 0x7f11009b;
        public static final int continueTo = 0x7f1100b8;
        public static final int controlling_signature_please_wait = 0x7f1100bb;
        public static final int copied_to_clipboard = 0x7f1100bc;
        public static final int copy = 0x7f1100bd;
        public static final int copy_text = 0x7f1100bf;
        public static final int copy_text_to_the_clipboard = 0x7f1100c0;
        public static final int crop_image_ocr = 0x7f11039b;
        public static final int date_field = 0x7f1103a0;
        public static final int delete = 0x7f1103a6;
        public static final int dismiss = 0x7f1103ae;
        public static final int doc_no = 0x7f1103af;
        public static final int document_has_changes_save_them_ = 0x7f1103b1;
        public static final int draw_annotation = 0x7f1103b3;
        public static final int dropdown = 0x7f1103b4;
        public static final int edit_annotations = 0x7f1103b6;
        public static final int edit_text = 0x7f1103b7;
        public static final int enter_password = 0x7f1103c1;
        public static final int entering_reflow_mode = 0x7f1103c2;
        public static final int exp_date = 0x7f1103d7;
        public static final int fill_out_date_field = 0x7f1103ea;
        public static final int fill_out_text_field = 0x7f1103eb;
        public static final int filled = 0x7f1103ec;
        public static final int format_currently_not_supported = 0x7f1103f2;
        public static final int handwritten_dialog_title = 0x7f1103fe;
        public static final int highlight = 0x7f110404;
        public static final int ink = 0x7f110412;
        public static final int insert_token = 0x7f110413;
        public static final int leaving_reflow_mode = 0x7f11041e;
        public static final int login = 0x7f11042e;
        public static final int mernis_validation_completed_successfully = 0x7f11046e;
        public static final int mernis_validation_failed = 0x7f11046f;
        public static final int mernis_validation_failed_correct_data_and_try_again = 0x7f110470;
        public static final int mernis_validation_progress = 0x7f110471;
        public static final int more = 0x7f1104bd;
        public static final int multiple_different_component_hit = 0x7f1104c0;
        public static final int multiple_hit_in = 0x7f1104c1;
        public static final int multiple_hit_radiobutton = 0x7f1104c2;
        public static final int name = 0x7f1104c6;
        public static final int nfc_validation_progress = 0x7f1104cf;
        public static final int no = 0x7f1104d0;
        public static final int no_further_occurrences_found = 0x7f1104d4;
        public static final int no_media_hint = 0x7f1104d5;
        public static final int no_media_warning = 0x7f1104d6;
        public static final int no_text_selected = 0x7f1104d9;
        public static final int not_supported = 0x7f1104e1;
        public static final int nothing_to_save = 0x7f1104e5;
        public static final int ocr_and_mernis_validation_done_successfully = 0x7f1104e6;
        public static final int ocr_and_mernis_validation_progress = 0x7f1104e7;
        public static final int ocr_dialog_title = 0x7f1104e8;
        public static final int ocr_field = 0x7f1104e9;
        public static final int ocr_mernis_validation_screen = 0x7f1104ea;
        public static final int okay = 0x7f1104ec;
        public static final int outline_title = 0x7f1104f4;
        public static final int parent_directory = 0x7f1104fb;
        public static final int pdf_signing_completed = 0x7f110504;
        public static final int pdf_signing_started = 0x7f110505;
        public static final int pdf_too_huge_problem = 0x7f110507;
        public static final int pdftemplatemodel_cannot_be_null = 0x7f110508;
        public static final int picker_title_App_Ver_Dir = 0x7f110515;
        public static final int please_do_not_remove_token = 0x7f11051a;
        public static final int please_do_not_remove_token_and_enter_pin = 0x7f11051b;
        public static final int please_enter_a_valid_email_address = 0x7f11051c;
        public static final int please_enter_alphanumeric_value = 0x7f11051d;
        public static final int please_enter_numeric_value = 0x7f11051e;
        public static final int please_use_pen = 0x7f110523;
        public static final int print = 0x7f110528;
        public static final int print_failed = 0x7f110529;
        public static final int proof = 0x7f11052d;
        public static final int radio_button = 0x7f11053a;
        public static final int remove_token = 0x7f110546;
        public static final int save = 0x7f11054e;
        public static final int saving_document = 0x7f110550;
        public static final int search = 0x7f110558;
        public static final int search_backwards = 0x7f110559;
        public static final int search_document = 0x7f11055a;
        public static final int search_forwards = 0x7f11055b;
        public static final int searching_ = 0x7f11055d;
        public static final int select = 0x7f11055f;
        public static final int select_text = 0x7f11056e;
        public static final int separation = 0x7f110572;
        public static final int shown_page = 0x7f110579;
        public static final int sign = 0x7f11057a;
        public static final int signature_accepted = 0x7f11057b;
        public static final int signature_checked = 0x7f11057c;
        public static final int signature_declined = 0x7f11057d;
        public static final int signature_dialog_title = 0x7f11057e;
        public static final int signature_force_valid = 0x7f110580;
        public static final int signature_ready = 0x7f110582;
        /**
         * Shares its name with layout.signaturepad; the string holder's value is 0x7f110583, so
         * code has to name the holder it means.
         */
        public static final int signaturepad = 0x7f110583;
        public static final int signed = 0x7f110584;
        public static final int strike_out = 0x7f1105a0;
        public static final int surname = 0x7f1105a3;
        public static final int take_image = 0x7f1105a5;
        public static final int tc_id = 0x7f1105a9;
        public static final int tcid = 0x7f1105aa;
        public static final int text_not_found = 0x7f1105ad;
        public static final int toggle_links = 0x7f1105b5;
        public static final int toggle_reflow_mode = 0x7f1105b6;
        public static final int token_can_not_be_refreshed = 0x7f1105b7;
        public static final int underline = 0x7f1105b9;
        public static final int user_not_enrolled = 0x7f1105c7;
        public static final int username = 0x7f1105cc;
        public static final int username_or_password_invalid = 0x7f1105ce;
        public static final int validate = 0x7f1105cf;
        public static final int verification_not_done = 0x7f1105d0;
        public static final int verification_problem_please_check_your_internet = 0x7f1105d1;
        public static final int version = 0x7f1105d3;
        public static final int welcome = 0x7f1105e8;
        public static final int yes = 0x7f1105f2;
        public static final int your_information_is_here_please_do_mernis_validation = 0x7f1105f8;

        private string() {}
    }
    /**
     * Holds two constants; as with every int holder, passing one where an id or string value is
     * expected compiles without complaint.
     */
    public static final class style {
        public static final int AppBaseTheme = 0x7f130008;
        public static final int Theme_Transparent = 0x7f13018d;

        private style() {}
    }
    /**
     * Each array lists attr values, and the index constants after it, named ArrayName_attrName,
     * give positions in that array. For example, SignaturePad_penMaxWidth = 2 selects
     * SignaturePad[2] = 0x7f0402ed, which equals attr.penMaxWidth. Inserting, removing or
     * reordering an element shifts every later position, so an array and its indexes have to be
     * edited together.
     */
    public static final class styleable {
        /**
         * Two elements, equal to attr.camera_id and attr.show_fps. Like the other arrays, its
         * elements are in ascending numeric order, and that order matches its index constants. The
         * arrays are not constant variables, so unlike the int fields they are not copied into
         * reading classes.
         */
        public static final int[] CameraBridgeViewBase = { 0x7f0400b1, 0x7f04036b };
        /**
         * Written in hex like the identifiers but only an array position: CameraBridgeViewBase[0]
         * is 0x7f0400b1, attr.camera_id's value.
         */
        public static final int CameraBridgeViewBase_camera_id = 0x00000000;
        public static final int CameraBridgeViewBase_show_fps = 0x00000001;
        /**
         * Four consecutive values, 0x7f040351 to 0x7f040354, which are attr.sb_handlerColor
         * through attr.sb_indicatorTextColor, so the indexes 0 to 3 follow the attr listing order.
         */
        public static final int[] ScrollBar = { 0x7f040351, 0x7f040352, 0x7f040353, 0x7f040354 };
        public static final int ScrollBar_sb_handlerColor = 0x00000000;
        /**
         * Index 1 picks 0x7f040352, attr.sb_horizontal; a valid ScrollBar index runs from 0 to 3
         * because the array has four elements.
         */
        public static final int ScrollBar_sb_horizontal = 0x00000001;
        public static final int ScrollBar_sb_indicatorColor = 0x00000002;
        public static final int ScrollBar_sb_indicatorTextColor = 0x00000003;
        /**
         * Five elements: attr.clearOnDoubleClick first, attr.velocityFilterWeight last, with
         * penColor, penMaxWidth and penMinWidth at indexes 1 to 3.
         */
        public static final int[] SignaturePad = { 0x7f0400ea, 0x7f0402ec, 0x7f0402ed, 0x7f0402ee, 0x7f04040d };
        public static final int SignaturePad_clearOnDoubleClick = 0x00000000;
        /**
         * Index 1 picks 0x7f0402ec, attr.penColor.
         */
        public static final int SignaturePad_penColor = 0x00000001;
        public static final int SignaturePad_penMaxWidth = 0x00000002;
        /**
         * Index 3 picks 0x7f0402ee, attr.penMinWidth, so min width sits after max width in this
         * array.
         */
        public static final int SignaturePad_penMinWidth = 0x00000003;
        /**
         * The highest index, 4, equals SignaturePad.length - 1; reading SignaturePad[5] would fall
         * outside the array and throw ArrayIndexOutOfBoundsException.
         */
        public static final int SignaturePad_velocityFilterWeight = 0x00000004;

        private styleable() {}
    }
}
