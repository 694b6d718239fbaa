package app.resources.ids;

/**
 * Table of int ids, one public static field per id. Each field's name spells its own value in hex,
 * so ID_7F13003B holds 0x7F13003B. The class is abstract, so it cannot be instantiated directly,
 * and every member is read through the class name.
 */
public abstract class StringIds {

    /**
     * Worked example of the name-to-value rule: 0x7F130000 is 2131951616 (see ID_7F130000 below),
     * and 0x3B is 59, so 2131951616 + 59 = 2131951675. None of these fields is final, so none is a
     * compile-time constant. Readers get whatever value the field holds at run time, the field can
     * be reassigned, and it cannot be used as a switch case label.
     */
    public static int ID_7F13003B = 2131951675;
    public static int ID_7F13003C = 2131951676;
    public static int ID_7F13003D = 2131951677;
    public static int ID_7F13003E = 2131951678;
    public static int ID_7F13003F = 2131951679;
    public static int ID_7F130040 = 2131951680;
    public static int ID_7F130041 = 2131951681;
    public static int ID_7F130042 = 2131951682;
    public static int ID_7F130043 = 2131951683;
    public static int ID_7F130044 = 2131951684;
    public static int ID_7F130045 = 2131951685;
    public static int ID_7F130046 = 2131951686;
    public static int ID_7F130047 = 2131951687;
    public static int ID_7F130048 = 2131951688;
    public static int ID_7F130049 = 2131951689;
    public static int ID_7F13004A = 2131951690;
    public static int ID_7F13004B = 2131951691;
    public static int ID_7F13004C = 2131951692;
    public static int ID_7F13004D = 2131951693;
    public static int ID_7F13004E = 2131951694;
    public static int ID_7F13004F = 2131951695;
    /**
     * The run skips 0x7F130050 (2131951696); no field in this class holds that value. Code that
     * steps through ids by adding one must not assume each value has a field.
     */
    public static int ID_7F130051 = 2131951697;
    public static int ID_7F130052 = 2131951698;
    public static int ID_7F130053 = 2131951699;
    public static int ID_7F130054 = 2131951700;
    public static int ID_7F130055 = 2131951701;
    /**
     * Here the ids jump from 0x7F130055 to 0x7F130070. The ids in between, 0x7F130056 to
     * 0x7F13006F, are declared in the second sequence that starts at ID_7F130000.
     */
    public static int ID_7F130070 = 2131951728;
    public static int ID_7F130071 = 2131951729;
    public static int ID_7F130072 = 2131951730;
    public static int ID_7F130073 = 2131951731;
    public static int ID_7F130074 = 2131951732;
    public static int ID_7F130075 = 2131951733;
    public static int ID_7F130076 = 2131951734;
    public static int ID_7F130077 = 2131951735;
    public static int ID_7F130078 = 2131951736;
    public static int ID_7F130079 = 2131951737;
    public static int ID_7F13007A = 2131951738;
    public static int ID_7F13007D = 2131951741;
    public static int ID_7F13007E = 2131951742;
    public static int ID_7F130084 = 2131951748;
    public static int ID_7F130085 = 2131951749;
    public static int ID_7F130086 = 2131951750;
    public static int ID_7F130087 = 2131951751;
    public static int ID_7F130088 = 2131951752;
    public static int ID_7F130089 = 2131951753;
    public static int ID_7F13008A = 2131951754;
    public static int ID_7F13008B = 2131951755;
    public static int ID_7F13008D = 2131951757;
    public static int ID_7F13008E = 2131951758;
    public static int ID_7F13008F = 2131951759;
    public static int ID_7F130090 = 2131951760;
    public static int ID_7F130092 = 2131951762;
    /**
     * Same rule with a larger offset: 0xDF is 223, and 2131951616 + 223 = 2131951839.
     */
    public static int ID_7F1300DF = 2131951839;
    public static int ID_7F1300E0 = 2131951840;
    public static int ID_7F1300E1 = 2131951841;
    public static int ID_7F1300E2 = 2131951842;
    public static int ID_7F1300E3 = 2131951843;
    public static int ID_7F1300E5 = 2131951845;
    public static int ID_7F1300E7 = 2131951847;
    public static int ID_7F1300E9 = 2131951849;
    public static int ID_7F1300F8 = 2131951864;
    public static int ID_7F1300FA = 2131951866;
    public static int ID_7F1300FB = 2131951867;
    public static int ID_7F1300FD = 2131951869;
    public static int ID_7F1300FE = 2131951870;
    public static int ID_7F1300FF = 2131951871;
    public static int ID_7F130105 = 2131951877;
    public static int ID_7F130106 = 2131951878;
    public static int ID_7F130107 = 2131951879;
    public static int ID_7F130108 = 2131951880;
    public static int ID_7F130109 = 2131951881;
    public static int ID_7F13010B = 2131951883;
    public static int ID_7F13010D = 2131951885;
    public static int ID_7F13010E = 2131951886;
    public static int ID_7F13010F = 2131951887;
    public static int ID_7F130110 = 2131951888;
    public static int ID_7F130112 = 2131951890;
    public static int ID_7F130113 = 2131951891;
    /**
     * This block runs without gaps from 0x7F13019C (2131951616 + 412 = 2131952028) to 0x7F1301B5,
     * which is 26 ids. The next 26 ids, 0x7F1301B6 to 0x7F1301CF, are declared later, in the
     * second sequence.
     */
    public static int ID_7F13019C = 2131952028;
    public static int ID_7F13019D = 2131952029;
    public static int ID_7F13019E = 2131952030;
    public static int ID_7F13019F = 2131952031;
    public static int ID_7F1301A0 = 2131952032;
    public static int ID_7F1301A1 = 2131952033;
    public static int ID_7F1301A2 = 2131952034;
    public static int ID_7F1301A3 = 2131952035;
    public static int ID_7F1301A4 = 2131952036;
    public static int ID_7F1301A5 = 2131952037;
    public static int ID_7F1301A6 = 2131952038;
    public static int ID_7F1301A7 = 2131952039;
    public static int ID_7F1301A8 = 2131952040;
    public static int ID_7F1301A9 = 2131952041;
    public static int ID_7F1301AA = 2131952042;
    public static int ID_7F1301AB = 2131952043;
    public static int ID_7F1301AC = 2131952044;
    public static int ID_7F1301AD = 2131952045;
    public static int ID_7F1301AE = 2131952046;
    public static int ID_7F1301AF = 2131952047;
    public static int ID_7F1301B0 = 2131952048;
    public static int ID_7F1301B1 = 2131952049;
    public static int ID_7F1301B2 = 2131952050;
    public static int ID_7F1301B3 = 2131952051;
    public static int ID_7F1301B4 = 2131952052;
    public static int ID_7F1301B5 = 2131952053;
    /**
     * Another 26-id block, 0x7F1301D0 to 0x7F1301E9. It picks up right after the block at
     * 0x7F1301B6 in the second sequence, so the two sequences take turns covering the range.
     */
    public static int ID_7F1301D0 = 2131952080;
    public static int ID_7F1301D1 = 2131952081;
    public static int ID_7F1301D2 = 2131952082;
    public static int ID_7F1301D3 = 2131952083;
    public static int ID_7F1301D4 = 2131952084;
    public static int ID_7F1301D5 = 2131952085;
    public static int ID_7F1301D6 = 2131952086;
    public static int ID_7F1301D7 = 2131952087;
    public static int ID_7F1301D8 = 2131952088;
    public static int ID_7F1301D9 = 2131952089;
    public static int ID_7F1301DA = 2131952090;
    public static int ID_7F1301DB = 2131952091;
    public static int ID_7F1301DC = 2131952092;
    public static int ID_7F1301DD = 2131952093;
    public static int ID_7F1301DE = 2131952094;
    public static int ID_7F1301DF = 2131952095;
    public static int ID_7F1301E0 = 2131952096;
    public static int ID_7F1301E1 = 2131952097;
    public static int ID_7F1301E2 = 2131952098;
    public static int ID_7F1301E3 = 2131952099;
    public static int ID_7F1301E4 = 2131952100;
    public static int ID_7F1301E5 = 2131952101;
    public static int ID_7F1301E6 = 2131952102;
    public static int ID_7F1301E7 = 2131952103;
    public static int ID_7F1301E8 = 2131952104;
    public static int ID_7F1301E9 = 2131952105;
    /**
     * 0x241 is 577, so 2131951616 + 577 = 2131952193. This block of 26 ends at 0x7F13025A, and
     * 0x7F13025B to 0x7F130274 come later.
     */
    public static int ID_7F130241 = 2131952193;
    public static int ID_7F130242 = 2131952194;
    public static int ID_7F130243 = 2131952195;
    public static int ID_7F130244 = 2131952196;
    public static int ID_7F130245 = 2131952197;
    public static int ID_7F130246 = 2131952198;
    public static int ID_7F130247 = 2131952199;
    public static int ID_7F130248 = 2131952200;
    public static int ID_7F130249 = 2131952201;
    public static int ID_7F13024A = 2131952202;
    public static int ID_7F13024B = 2131952203;
    public static int ID_7F13024C = 2131952204;
    public static int ID_7F13024D = 2131952205;
    public static int ID_7F13024E = 2131952206;
    public static int ID_7F13024F = 2131952207;
    public static int ID_7F130250 = 2131952208;
    public static int ID_7F130251 = 2131952209;
    public static int ID_7F130252 = 2131952210;
    public static int ID_7F130253 = 2131952211;
    public static int ID_7F130254 = 2131952212;
    public static int ID_7F130255 = 2131952213;
    public static int ID_7F130256 = 2131952214;
    public static int ID_7F130257 = 2131952215;
    public static int ID_7F130258 = 2131952216;
    public static int ID_7F130259 = 2131952217;
    public static int ID_7F13025A = 2131952218;
    public static int ID_7F130275 = 2131952245;
    public static int ID_7F130276 = 2131952246;
    public static int ID_7F130277 = 2131952247;
    public static int ID_7F130278 = 2131952248;
    public static int ID_7F130279 = 2131952249;
    public static int ID_7F13027A = 2131952250;
    public static int ID_7F13027B = 2131952251;
    public static int ID_7F13027C = 2131952252;
    public static int ID_7F13027D = 2131952253;
    public static int ID_7F13027E = 2131952254;
    public static int ID_7F13027F = 2131952255;
    public static int ID_7F130280 = 2131952256;
    public static int ID_7F130281 = 2131952257;
    public static int ID_7F130282 = 2131952258;
    public static int ID_7F130283 = 2131952259;
    public static int ID_7F130284 = 2131952260;
    public static int ID_7F130285 = 2131952261;
    public static int ID_7F130286 = 2131952262;
    public static int ID_7F130287 = 2131952263;
    public static int ID_7F130288 = 2131952264;
    public static int ID_7F130289 = 2131952265;
    public static int ID_7F13028A = 2131952266;
    public static int ID_7F13028B = 2131952267;
    public static int ID_7F13028C = 2131952268;
    public static int ID_7F13028D = 2131952269;
    public static int ID_7F13028E = 2131952270;
    public static int ID_7F1302A9 = 2131952297;
    public static int ID_7F1302AA = 2131952298;
    public static int ID_7F1302AB = 2131952299;
    public static int ID_7F1302AC = 2131952300;
    public static int ID_7F1302AD = 2131952301;
    public static int ID_7F1302AE = 2131952302;
    public static int ID_7F1302AF = 2131952303;
    public static int ID_7F1302B0 = 2131952304;
    public static int ID_7F1302B1 = 2131952305;
    public static int ID_7F1302B2 = 2131952306;
    public static int ID_7F1302B3 = 2131952307;
    public static int ID_7F1302B4 = 2131952308;
    public static int ID_7F1302B5 = 2131952309;
    public static int ID_7F1302B6 = 2131952310;
    public static int ID_7F1302B7 = 2131952311;
    public static int ID_7F1302B8 = 2131952312;
    public static int ID_7F1302B9 = 2131952313;
    public static int ID_7F1302BA = 2131952314;
    public static int ID_7F1302BB = 2131952315;
    public static int ID_7F1302BC = 2131952316;
    public static int ID_7F1302BD = 2131952317;
    public static int ID_7F1302BE = 2131952318;
    public static int ID_7F1302BF = 2131952319;
    public static int ID_7F1302C0 = 2131952320;
    public static int ID_7F1302C1 = 2131952321;
    public static int ID_7F1302C2 = 2131952322;
    public static int ID_7F1302DD = 2131952349;
    public static int ID_7F1302DE = 2131952350;
    public static int ID_7F1302DF = 2131952351;
    public static int ID_7F1302E0 = 2131952352;
    public static int ID_7F1302E1 = 2131952353;
    public static int ID_7F1302E2 = 2131952354;
    public static int ID_7F1302E3 = 2131952355;
    public static int ID_7F1302E4 = 2131952356;
    public static int ID_7F1302E5 = 2131952357;
    public static int ID_7F1302E6 = 2131952358;
    public static int ID_7F1302E7 = 2131952359;
    public static int ID_7F1302E8 = 2131952360;
    public static int ID_7F1302E9 = 2131952361;
    public static int ID_7F1302EA = 2131952362;
    public static int ID_7F1302EB = 2131952363;
    public static int ID_7F1302EC = 2131952364;
    public static int ID_7F1302ED = 2131952365;
    public static int ID_7F1302EE = 2131952366;
    public static int ID_7F1302EF = 2131952367;
    public static int ID_7F1302F0 = 2131952368;
    public static int ID_7F1302F1 = 2131952369;
    public static int ID_7F1302F2 = 2131952370;
    public static int ID_7F1302F3 = 2131952371;
    public static int ID_7F1302F4 = 2131952372;
    public static int ID_7F1302F5 = 2131952373;
    public static int ID_7F1302F6 = 2131952374;
    /**
     * A second sequence begins here and restarts at the lowest id in the class: 0x7F13 times 65536
     * is 2131951616. Declaration order is not numeric order. To find whether an id exists, or
     * which value is next, both sequences have to be searched.
     */
    public static int ID_7F130000 = 2131951616;
    public static int ID_7F130001 = 2131951617;
    public static int ID_7F130002 = 2131951618;
    public static int ID_7F130003 = 2131951619;
    public static int ID_7F130004 = 2131951620;
    public static int ID_7F130005 = 2131951621;
    /**
     * The ids 0x7F130006 to 0x7F130023 have no field. Neither do 0x7F130025, 0x7F130026 or
     * 0x7F130028, so this stretch is sparse rather than consecutive.
     */
    public static int ID_7F130024 = 2131951652;
    public static int ID_7F130027 = 2131951655;
    public static int ID_7F130029 = 2131951657;
    public static int ID_7F13002A = 2131951658;
    public static int ID_7F13002B = 2131951659;
    public static int ID_7F13002C = 2131951660;
    public static int ID_7F13002D = 2131951661;
    public static int ID_7F13002E = 2131951662;
    public static int ID_7F13002F = 2131951663;
    public static int ID_7F130030 = 2131951664;
    public static int ID_7F130031 = 2131951665;
    public static int ID_7F130032 = 2131951666;
    public static int ID_7F130033 = 2131951667;
    public static int ID_7F130034 = 2131951668;
    public static int ID_7F130035 = 2131951669;
    public static int ID_7F130036 = 2131951670;
    public static int ID_7F130037 = 2131951671;
    public static int ID_7F130038 = 2131951672;
    public static int ID_7F130039 = 2131951673;
    public static int ID_7F13003A = 2131951674;
    /**
     * These fill the range left open between ID_7F130055 and ID_7F130070 in the first sequence.
     * For example, 0x56 is 86, and 2131951616 + 86 = 2131951702.
     */
    public static int ID_7F130056 = 2131951702;
    public static int ID_7F130057 = 2131951703;
    public static int ID_7F130058 = 2131951704;
    public static int ID_7F130059 = 2131951705;
    public static int ID_7F13005A = 2131951706;
    public static int ID_7F13005B = 2131951707;
    public static int ID_7F13005C = 2131951708;
    public static int ID_7F13005D = 2131951709;
    public static int ID_7F13005E = 2131951710;
    public static int ID_7F13005F = 2131951711;
    public static int ID_7F130060 = 2131951712;
    public static int ID_7F130061 = 2131951713;
    public static int ID_7F130062 = 2131951714;
    public static int ID_7F130063 = 2131951715;
    public static int ID_7F130064 = 2131951716;
    public static int ID_7F130065 = 2131951717;
    public static int ID_7F130066 = 2131951718;
    public static int ID_7F130067 = 2131951719;
    public static int ID_7F130068 = 2131951720;
    public static int ID_7F130069 = 2131951721;
    public static int ID_7F13006A = 2131951722;
    public static int ID_7F13006B = 2131951723;
    public static int ID_7F13006C = 2131951724;
    public static int ID_7F13006D = 2131951725;
    public static int ID_7F13006E = 2131951726;
    public static int ID_7F13006F = 2131951727;
    public static int ID_7F130093 = 2131951763;
    public static int ID_7F130094 = 2131951764;
    public static int ID_7F130095 = 2131951765;
    public static int ID_7F130096 = 2131951766;
    public static int ID_7F130099 = 2131951769;
    public static int ID_7F13009A = 2131951770;
    public static int ID_7F13009B = 2131951771;
    public static int ID_7F13009C = 2131951772;
    /**
     * From here to ID_7F13011D the ids are scattered, with many values skipped. Only the declared
     * names have a value.
     */
    public static int ID_7F1300B0 = 2131951792;
    public static int ID_7F1300B1 = 2131951793;
    public static int ID_7F1300C7 = 2131951815;
    public static int ID_7F1300CA = 2131951818;
    public static int ID_7F1300CD = 2131951821;
    public static int ID_7F1300CF = 2131951823;
    public static int ID_7F1300D3 = 2131951827;
    public static int ID_7F1300D4 = 2131951828;
    public static int ID_7F1300D5 = 2131951829;
    public static int ID_7F1300D6 = 2131951830;
    public static int ID_7F1300D7 = 2131951831;
    public static int ID_7F1300D8 = 2131951832;
    public static int ID_7F1300D9 = 2131951833;
    public static int ID_7F1300DA = 2131951834;
    public static int ID_7F1300DB = 2131951835;
    public static int ID_7F1300DC = 2131951836;
    public static int ID_7F1300DD = 2131951837;
    public static int ID_7F1300DE = 2131951838;
    public static int ID_7F130114 = 2131951892;
    public static int ID_7F130115 = 2131951893;
    public static int ID_7F130117 = 2131951895;
    public static int ID_7F130119 = 2131951897;
    public static int ID_7F13011A = 2131951898;
    public static int ID_7F13011D = 2131951901;
    public static int ID_7F130131 = 2131951921;
    public static int ID_7F130132 = 2131951922;
    /**
     * A long gap precedes this field. Nothing lies between 0x7F130132 (2131951922) and 0x7F130189
     * (2131952009).
     */
    public static int ID_7F130189 = 2131952009;
    public static int ID_7F13018A = 2131952010;
    public static int ID_7F13018B = 2131952011;
    public static int ID_7F13018C = 2131952012;
    public static int ID_7F13018D = 2131952013;
    public static int ID_7F13018E = 2131952014;
    public static int ID_7F13018F = 2131952015;
    public static int ID_7F130190 = 2131952016;
    public static int ID_7F130191 = 2131952017;
    public static int ID_7F130192 = 2131952018;
    public static int ID_7F130194 = 2131952020;
    public static int ID_7F130195 = 2131952021;
    public static int ID_7F130196 = 2131952022;
    public static int ID_7F130197 = 2131952023;
    public static int ID_7F130198 = 2131952024;
    public static int ID_7F130199 = 2131952025;
    public static int ID_7F13019A = 2131952026;
    public static int ID_7F13019B = 2131952027;
    /**
     * This block of 26, 0x7F1301B6 to 0x7F1301CF, continues directly from ID_7F1301B5 in the first
     * sequence. 0x1B6 is 438, and 2131951616 + 438 = 2131952054.
     */
    public static int ID_7F1301B6 = 2131952054;
    public static int ID_7F1301B7 = 2131952055;
    public static int ID_7F1301B8 = 2131952056;
    public static int ID_7F1301B9 = 2131952057;
    public static int ID_7F1301BA = 2131952058;
    public static int ID_7F1301BB = 2131952059;
    public static int ID_7F1301BC = 2131952060;
    public static int ID_7F1301BD = 2131952061;
    public static int ID_7F1301BE = 2131952062;
    public static int ID_7F1301BF = 2131952063;
    public static int ID_7F1301C0 = 2131952064;
    public static int ID_7F1301C1 = 2131952065;
    public static int ID_7F1301C2 = 2131952066;
    public static int ID_7F1301C3 = 2131952067;
    public static int ID_7F1301C4 = 2131952068;
    public static int ID_7F1301C5 = 2131952069;
    public static int ID_7F1301C6 = 2131952070;
    public static int ID_7F1301C7 = 2131952071;
    public static int ID_7F1301C8 = 2131952072;
    public static int ID_7F1301C9 = 2131952073;
    public static int ID_7F1301CA = 2131952074;
    public static int ID_7F1301CB = 2131952075;
    public static int ID_7F1301CC = 2131952076;
    public static int ID_7F1301CD = 2131952077;
    public static int ID_7F1301CE = 2131952078;
    public static int ID_7F1301CF = 2131952079;
    /**
     * These ids are sparse. Between 0x7F1301EA and 0x7F130240, only the listed names exist.
     */
    public static int ID_7F1301EA = 2131952106;
    public static int ID_7F1301EB = 2131952107;
    public static int ID_7F1301F1 = 2131952113;
    public static int ID_7F1301F6 = 2131952118;
    public static int ID_7F1301F7 = 2131952119;
    public static int ID_7F130200 = 2131952128;
    public static int ID_7F130201 = 2131952129;
    public static int ID_7F130204 = 2131952132;
    public static int ID_7F13020A = 2131952138;
    public static int ID_7F13020C = 2131952140;
    public static int ID_7F13020D = 2131952141;
    public static int ID_7F130219 = 2131952153;
    public static int ID_7F130231 = 2131952177;
    public static int ID_7F130232 = 2131952178;
    public static int ID_7F130235 = 2131952181;
    public static int ID_7F130236 = 2131952182;
    public static int ID_7F130237 = 2131952183;
    public static int ID_7F130238 = 2131952184;
    public static int ID_7F130239 = 2131952185;
    public static int ID_7F13023A = 2131952186;
    public static int ID_7F13023B = 2131952187;
    public static int ID_7F13023C = 2131952188;
    public static int ID_7F13023D = 2131952189;
    public static int ID_7F13023E = 2131952190;
    public static int ID_7F13023F = 2131952191;
    public static int ID_7F130240 = 2131952192;
    public static int ID_7F13025B = 2131952219;
    public static int ID_7F13025C = 2131952220;
    public static int ID_7F13025D = 2131952221;
    public static int ID_7F13025E = 2131952222;
    public static int ID_7F13025F = 2131952223;
    public static int ID_7F130260 = 2131952224;
    public static int ID_7F130261 = 2131952225;
    public static int ID_7F130262 = 2131952226;
    public static int ID_7F130263 = 2131952227;
    public static int ID_7F130264 = 2131952228;
    public static int ID_7F130265 = 2131952229;
    public static int ID_7F130266 = 2131952230;
    public static int ID_7F130267 = 2131952231;
    public static int ID_7F130268 = 2131952232;
    public static int ID_7F130269 = 2131952233;
    public static int ID_7F13026A = 2131952234;
    public static int ID_7F13026B = 2131952235;
    public static int ID_7F13026C = 2131952236;
    public static int ID_7F13026D = 2131952237;
    public static int ID_7F13026E = 2131952238;
    public static int ID_7F13026F = 2131952239;
    public static int ID_7F130270 = 2131952240;
    public static int ID_7F130271 = 2131952241;
    public static int ID_7F130272 = 2131952242;
    public static int ID_7F130273 = 2131952243;
    public static int ID_7F130274 = 2131952244;
    public static int ID_7F13028F = 2131952271;
    public static int ID_7F130290 = 2131952272;
    public static int ID_7F130291 = 2131952273;
    public static int ID_7F130292 = 2131952274;
    public static int ID_7F130293 = 2131952275;
    public static int ID_7F130294 = 2131952276;
    public static int ID_7F130295 = 2131952277;
    public static int ID_7F130296 = 2131952278;
    public static int ID_7F130297 = 2131952279;
    public static int ID_7F130298 = 2131952280;
    public static int ID_7F130299 = 2131952281;
    public static int ID_7F13029A = 2131952282;
    public static int ID_7F13029B = 2131952283;
    public static int ID_7F13029C = 2131952284;
    public static int ID_7F13029D = 2131952285;
    public static int ID_7F13029E = 2131952286;
    public static int ID_7F13029F = 2131952287;
    public static int ID_7F1302A0 = 2131952288;
    public static int ID_7F1302A1 = 2131952289;
    public static int ID_7F1302A2 = 2131952290;
    public static int ID_7F1302A3 = 2131952291;
    public static int ID_7F1302A4 = 2131952292;
    public static int ID_7F1302A5 = 2131952293;
    public static int ID_7F1302A6 = 2131952294;
    public static int ID_7F1302A7 = 2131952295;
    public static int ID_7F1302A8 = 2131952296;
    public static int ID_7F1302C3 = 2131952323;
    public static int ID_7F1302C4 = 2131952324;
    public static int ID_7F1302C5 = 2131952325;
    public static int ID_7F1302C6 = 2131952326;
    public static int ID_7F1302C7 = 2131952327;
    public static int ID_7F1302C8 = 2131952328;
    public static int ID_7F1302C9 = 2131952329;
    public static int ID_7F1302CA = 2131952330;
    public static int ID_7F1302CB = 2131952331;
    public static int ID_7F1302CC = 2131952332;
    public static int ID_7F1302CD = 2131952333;
    public static int ID_7F1302CE = 2131952334;
    public static int ID_7F1302CF = 2131952335;
    public static int ID_7F1302D0 = 2131952336;
    public static int ID_7F1302D1 = 2131952337;
    public static int ID_7F1302D2 = 2131952338;
    public static int ID_7F1302D3 = 2131952339;
    public static int ID_7F1302D4 = 2131952340;
    public static int ID_7F1302D5 = 2131952341;
    public static int ID_7F1302D6 = 2131952342;
    public static int ID_7F1302D7 = 2131952343;
    public static int ID_7F1302D8 = 2131952344;
    public static int ID_7F1302D9 = 2131952345;
    public static int ID_7F1302DA = 2131952346;
    public static int ID_7F1302DB = 2131952347;
    public static int ID_7F1302DC = 2131952348;
    /**
     * These ids are sparse at the top end. 0x7F1302FA to 0x7F1302FD, 0x7F130304 and 0x7F130306 to
     * 0x7F130308 have no field. 0x2F7 is 759, and 2131951616 + 759 = 2131952375.
     */
    public static int ID_7F1302F7 = 2131952375;
    public static int ID_7F1302F8 = 2131952376;
    public static int ID_7F1302F9 = 2131952377;
    public static int ID_7F1302FE = 2131952382;
    public static int ID_7F1302FF = 2131952383;
    public static int ID_7F130300 = 2131952384;
    public static int ID_7F130301 = 2131952385;
    public static int ID_7F130302 = 2131952386;
    public static int ID_7F130303 = 2131952387;
    public static int ID_7F130305 = 2131952389;
    public static int ID_7F130309 = 2131952393;
    public static int ID_7F13030A = 2131952394;
    /**
     * This is the highest value in the class: 0x30B is 779, and 2131951616 + 779 = 2131952395.
     * Every value here lies between 2131951616 and 2131952395, which is well inside the positive
     * int range. Each field has a distinct value. A new field should keep the name equal to its
     * hex value and should not repeat a value already present.
     */
    public static int ID_7F13030B = 2131952395;
}
