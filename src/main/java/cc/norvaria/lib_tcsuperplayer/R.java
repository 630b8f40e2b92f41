package cc.norvaria.lib_tcsuperplayer;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int psb_backgroundColor = 0x7f0401f5;
        public static final int psb_max = 0x7f0401f6;
        public static final int psb_progress = 0x7f0401f7;
        public static final int psb_progressColor = 0x7f0401f8;
        public static final int psb_progressHeight = 0x7f0401f9;
        public static final int psb_thumbBackground = 0x7f0401fa;
        private attr() {
        }
    }

    public static final class color {
        public static final int biz_audio_progress_bg = 0x7f060026;
        public static final int biz_audio_progress_first = 0x7f060027;
        public static final int biz_audio_progress_second = 0x7f060028;
        public static final int black = 0x7f060029;
        public static final int black_a10_color = 0x7f06002a;
        public static final int colorGray4 = 0x7f06007b;
        public static final int colorTintRed = 0x7f06007e;
        public static final int default_bg = 0x7f06008b;
        public static final int super_vod_vtt_bg = 0x7f060114;
        public static final int text_radio_color = 0x7f06011d;
        public static final int transparent = 0x7f060125;
        public static final int vod_player_text_color = 0x7f060133;
        public static final int white = 0x7f060136;
        private color() {
        }
    }

    public static final class dimen {
        public static final int live_btn_size = 0x7f070384;
        public static final int media_controller_bottom_margin = 0x7f070386;
        public static final int media_controller_button_height = 0x7f070387;
        public static final int media_controller_button_width = 0x7f070388;
        public static final int media_controller_resolution_text_height = 0x7f070389;
        public static final int media_controller_resolution_text_width = 0x7f07038a;
        public static final int media_controller_seekbar_height = 0x7f07038b;
        public static final int media_controller_seekbar_width = 0x7f07038c;
        public static final int media_controller_text_size = 0x7f07038d;
        public static final int media_controller_top_margin = 0x7f07038e;
        public static final int media_controller_view_height = 0x7f07038f;
        public static final int media_panel_width = 0x7f070390;
        private dimen() {
        }
    }

    public static final class drawable {
        public static final int biz_video_progressbar = 0x7f080072;
        public static final int btn_again = 0x7f08008d;
        public static final int btn_back_play = 0x7f08008e;
        public static final int btn_close = 0x7f08008f;
        public static final int gray_thumb = 0x7f0800e4;
        public static final int gray_track = 0x7f0800e5;
        public static final int green_thumb = 0x7f0800e6;
        public static final int green_track = 0x7f0800e7;
        public static final int ic_danmuku_off = 0x7f08010d;
        public static final int ic_danmuku_on = 0x7f08010e;
        public static final int ic_float_close = 0x7f080114;
        public static final int ic_light_max = 0x7f08022d;
        public static final int ic_light_min = 0x7f08022e;
        public static final int ic_play = 0x7f080240;
        public static final int ic_player_lock = 0x7f080243;
        public static final int ic_player_unlock = 0x7f080244;
        public static final int ic_replay = 0x7f080245;
        public static final int ic_vod_add = 0x7f080261;
        public static final int ic_vod_float = 0x7f080262;
        public static final int ic_vod_fullscreen = 0x7f080263;
        public static final int ic_vod_more_normal = 0x7f080264;
        public static final int ic_vod_pause_normal = 0x7f080265;
        public static final int ic_vod_play_normal = 0x7f080266;
        public static final int ic_vod_player_cover = 0x7f080267;
        public static final int ic_vod_player_cover_top = 0x7f080268;
        public static final int ic_vod_search = 0x7f080269;
        public static final int ic_vod_snapshot_normal = 0x7f08026a;
        public static final int ic_vod_thumb = 0x7f08026b;
        public static final int ic_volume_max = 0x7f08026c;
        public static final int ic_volume_min = 0x7f08026d;
        public static final int layer_list_progress_bar = 0x7f08027d;
        public static final int laylist_super_vod_video_progress = 0x7f08027e;
        public static final int main_bkg = 0x7f080299;
        public static final int player_bottom_shadow = 0x7f0803c9;
        public static final int player_top_shadow = 0x7f0803ca;
        public static final int progress_bg = 0x7f0803cc;
        public static final int progress_primary = 0x7f0803cd;
        public static final int question_link = 0x7f0803d3;
        public static final int shape_btn_vod_known = 0x7f080441;
        public static final int shape_rl_progress_mask = 0x7f080445;
        public static final int shape_round_bg = 0x7f080446;
        public static final int shape_vtt_text_bg = 0x7f080453;
        public static final int start_record = 0x7f080488;
        public static final int super_vod_left_guide = 0x7f08048a;
        public static final int super_vod_middle_guide = 0x7f08048b;
        public static final int super_vod_progress_pointer = 0x7f08048c;
        public static final int super_vod_right_guide = 0x7f08048d;
        public static final int super_vod_small_point = 0x7f08048e;
        public static final int thumb = 0x7f0804ab;
        public static final int track = 0x7f0804af;
        private drawable() {
        }
    }

    public static final class id {
        public static final int cloud_video_view = 0x7f09009b;
        public static final int controller_float = 0x7f0900a4;
        public static final int controller_large = 0x7f0900a5;
        public static final int controller_small = 0x7f0900a6;
        public static final int danmaku_view = 0x7f0900b4;
        public static final int float_cloud_video_view = 0x7f090120;
        public static final int gesture_progress = 0x7f090129;
        public static final int imageView = 0x7f090161;
        public static final int iv_back = 0x7f0901c6;
        public static final int iv_center = 0x7f0901cb;
        public static final int iv_close = 0x7f0901cc;
        public static final int iv_danmuku = 0x7f0901d2;
        public static final int iv_fullscreen = 0x7f0901d6;
        public static final int iv_lock = 0x7f0901e7;
        public static final int iv_more = 0x7f0901ed;
        public static final int iv_pause = 0x7f0901f5;
        public static final int iv_replay = 0x7f0901f7;
        public static final int iv_snap = 0x7f0901f9;
        public static final int iv_snapshot = 0x7f0901fa;
        public static final int large_tv_vtt_text = 0x7f090205;
        public static final int layout_bottom = 0x7f090209;
        public static final int layout_enable_accelerate = 0x7f09020f;
        public static final int layout_mirror = 0x7f090210;
        public static final int layout_replay = 0x7f090214;
        public static final int layout_speed = 0x7f090217;
        public static final int layout_top = 0x7f090219;
        public static final int lv_quality = 0x7f0902e0;
        public static final int pb_live = 0x7f090346;
        public static final int progress_iv_thumbnail = 0x7f090358;
        public static final int progress_ll_head = 0x7f090359;
        public static final int progress_pb_bar = 0x7f09035a;
        public static final int progress_tv_time = 0x7f09035c;
        public static final int radioGroup = 0x7f090368;
        public static final int rb_speed1 = 0x7f09037c;
        public static final int rb_speed125 = 0x7f09037d;
        public static final int rb_speed15 = 0x7f09037e;
        public static final int rb_speed2 = 0x7f09037f;
        public static final int seekBar_audio = 0x7f0903ef;
        public static final int seekBar_light = 0x7f0903f0;
        public static final int seekbar_progress = 0x7f0903f2;
        public static final int switch_accelerate = 0x7f090425;
        public static final int switch_mirror = 0x7f090426;
        public static final int textview = 0x7f09054f;
        public static final int tv_backToLive = 0x7f09057d;
        public static final int tv_current = 0x7f09059a;
        public static final int tv_duration = 0x7f0905ad;
        public static final int tv_quality = 0x7f0905f9;
        public static final int tv_title = 0x7f09063b;
        public static final int video_progress_layout = 0x7f09067a;
        public static final int vodMoreView = 0x7f0906d8;
        public static final int vodQualityView = 0x7f0906d9;
        private id() {
        }
    }

    public static final class layout {
        public static final int item_new_vod = 0x7f0c014b;
        public static final int layout_new_vod_snap = 0x7f0c016b;
        public static final int player_more_popup_view = 0x7f0c0192;
        public static final int player_quality_item_view = 0x7f0c0193;
        public static final int player_quality_popup_view = 0x7f0c0194;
        public static final int super_vod_player_view = 0x7f0c019f;
        public static final int video_progress_layout = 0x7f0c01aa;
        public static final int video_volume_brightness_progress_layout = 0x7f0c01ab;
        public static final int vod_controller_float = 0x7f0c01e6;
        public static final int vod_controller_large = 0x7f0c01e7;
        public static final int vod_controller_small = 0x7f0c01e8;
        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f0f00bf;
        private string() {
        }
    }

    public static final class style {
        public static final int AppProgressBarStyle = 0x7f10000a;
        public static final int RadiobuttonStyle = 0x7f1000e6;
        private style() {
        }
    }

    public static final class styleable {
        public static final int TCPointSeekBar_psb_backgroundColor = 0x00000000;
        public static final int TCPointSeekBar_psb_max = 0x00000001;
        public static final int TCPointSeekBar_psb_progress = 0x00000002;
        public static final int TCPointSeekBar_psb_progressColor = 0x00000003;
        public static final int TCPointSeekBar_psb_progressHeight = 0x00000004;
        public static final int TCPointSeekBar_psb_thumbBackground = 0x00000005;
        public static final int[] TCPointSeekBar = {
            0x7f0401f5, 0x7f0401f6, 0x7f0401f7, 0x7f0401f8,
            0x7f0401f9, 0x7f0401fa
        };
        private styleable() {
        }
    }
}
