package cc.norvaria.caseview;

public final class R  {
    private R(){}
public static final class layout{
    public static final int showcase_content=2131493276;

    private layout(){}
}
    public static final class id{
        public static final int content_box=2131296419;
        public static final int tv_content=2131297684;
        public static final int tv_skip=2131297812;
        public static final int tv_title=2131297851;

        private id(){}
    }
    public static final class drawable{
        public static final int arraw=2131230813;
        public static final int button_bg_normal=2131230870;
        public static final int button_bg_pressed=2131230872;
        public static final int button_bg_selected=2131230873;
        public static final int button_selector=2131230874;
        public static final int all_bg=2131230811;

        private drawable(){}
    }
    public static final class string{
        public static final int got_it=2131690027;
        public static final int next_step=2131690475;
        public static final int skip_guide=2131690644;

        private string(){}
    }
public static final class dimen{
        public static final int button_min_width=2131166006;
        public static final int tv_content_margin=2131166172;
        public static final int content_box_margin_bottom=2131166017;

        private dimen(){}
    }
}
