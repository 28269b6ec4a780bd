/*
 * Maps each raw resource name to the int ID that the Android Resources API takes, so code opens a
 * bundled raw file with a call such as Resources.openRawResource(R$raw.notification_sound) instead
 * of a path. There are no methods and no mutable state: every member is a public static final int
 * with a constant initializer, so classes that use one keep a copy of the number itself rather
 * than reading this field at run time. Each ID is packed as 0xPPTTEEEE, with package byte 0x7f,
 * type byte 0x08 and a 16-bit entry index. The index counts up by one from 0x0000 to 0x01dc in the
 * same order as the names sort as plain text, which gives 477 entries with no gaps and no repeats.
 */
package co.sytenia.android;

/**
 * Declared final and holding only static constants, so nothing in it needs an instance; each value
 * is reached as R$raw.name. Because every field is a constant expression, the values can serve as
 * case labels in a switch, and no two fields share a value, so such a switch never gets duplicate
 * labels. Changing a number here without recompiling the classes that use it leaves those classes
 * holding the old number, since Java copies constant values into the code that references them.
 */
public final class R$raw {
    /**
     * Entry index 0, the first name in sort order because g comes before j and n. In decimal the
     * value is 127 × 16777216 + 8 × 65536 + 0 = 2130706432 + 524288 = 2131230720, which is the
     * number a debugger or a log line shows when this ID is printed as an int. Any other ID here
     * converts by adding its entry index to that base. The high byte 0x7f marks a resource of the
     * app's own package, whereas platform resources use 0x01.
     */
    public static final int gtm_analytics = 0x7f080000;
    /**
     * Starts the run of names with the joda_time_android_tzdata_ prefix, which continues through
     * index 0x01db (475), so 475 of the 477 IDs belong to it. Inside the run, order follows the
     * rest of each name character by character, so a reader can find an entry by comparing text
     * rather than by scanning the whole list. These numbers can differ from one build to the next,
     * so when a reference must outlive the running app, keep the resource name rather than the
     * int.
     */
    public static final int joda_time_android_tzdata_africa_abidjan = 0x7f080001;
    public static final int joda_time_android_tzdata_africa_accra = 0x7f080002;
    public static final int joda_time_android_tzdata_africa_addis_ababa = 0x7f080003;
    public static final int joda_time_android_tzdata_africa_algiers = 0x7f080004;
    /**
     * The names africa_asmara and africa_asmera differ by a single letter yet get separate IDs,
     * 0x7f080005 and 0x7f080006. The table never merges near-duplicate names, so each ID points at
     * its own raw file, and the calling code must use the exact spelling it wants.
     */
    public static final int joda_time_android_tzdata_africa_asmara = 0x7f080005;
    public static final int joda_time_android_tzdata_africa_asmera = 0x7f080006;
    public static final int joda_time_android_tzdata_africa_bamako = 0x7f080007;
    public static final int joda_time_android_tzdata_africa_bangui = 0x7f080008;
    public static final int joda_time_android_tzdata_africa_banjul = 0x7f080009;
    public static final int joda_time_android_tzdata_africa_bissau = 0x7f08000a;
    public static final int joda_time_android_tzdata_africa_blantyre = 0x7f08000b;
    public static final int joda_time_android_tzdata_africa_brazzaville = 0x7f08000c;
    public static final int joda_time_android_tzdata_africa_bujumbura = 0x7f08000d;
    public static final int joda_time_android_tzdata_africa_cairo = 0x7f08000e;
    public static final int joda_time_android_tzdata_africa_casablanca = 0x7f08000f;
    public static final int joda_time_android_tzdata_africa_ceuta = 0x7f080010;
    public static final int joda_time_android_tzdata_africa_conakry = 0x7f080011;
    public static final int joda_time_android_tzdata_africa_dakar = 0x7f080012;
    public static final int joda_time_android_tzdata_africa_dar_es_salaam = 0x7f080013;
    public static final int joda_time_android_tzdata_africa_djibouti = 0x7f080014;
    public static final int joda_time_android_tzdata_africa_douala = 0x7f080015;
    public static final int joda_time_android_tzdata_africa_el_aaiun = 0x7f080016;
    public static final int joda_time_android_tzdata_africa_freetown = 0x7f080017;
    public static final int joda_time_android_tzdata_africa_gaborone = 0x7f080018;
    public static final int joda_time_android_tzdata_africa_harare = 0x7f080019;
    public static final int joda_time_android_tzdata_africa_johannesburg = 0x7f08001a;
    public static final int joda_time_android_tzdata_africa_juba = 0x7f08001b;
    public static final int joda_time_android_tzdata_africa_kampala = 0x7f08001c;
    public static final int joda_time_android_tzdata_africa_khartoum = 0x7f08001d;
    public static final int joda_time_android_tzdata_africa_kigali = 0x7f08001e;
    public static final int joda_time_android_tzdata_africa_kinshasa = 0x7f08001f;
    public static final int joda_time_android_tzdata_africa_lagos = 0x7f080020;
    public static final int joda_time_android_tzdata_africa_libreville = 0x7f080021;
    public static final int joda_time_android_tzdata_africa_lome = 0x7f080022;
    public static final int joda_time_android_tzdata_africa_luanda = 0x7f080023;
    public static final int joda_time_android_tzdata_africa_lubumbashi = 0x7f080024;
    public static final int joda_time_android_tzdata_africa_lusaka = 0x7f080025;
    public static final int joda_time_android_tzdata_africa_malabo = 0x7f080026;
    public static final int joda_time_android_tzdata_africa_maputo = 0x7f080027;
    public static final int joda_time_android_tzdata_africa_maseru = 0x7f080028;
    public static final int joda_time_android_tzdata_africa_mbabane = 0x7f080029;
    public static final int joda_time_android_tzdata_africa_mogadishu = 0x7f08002a;
    public static final int joda_time_android_tzdata_africa_monrovia = 0x7f08002b;
    public static final int joda_time_android_tzdata_africa_nairobi = 0x7f08002c;
    public static final int joda_time_android_tzdata_africa_ndjamena = 0x7f08002d;
    public static final int joda_time_android_tzdata_africa_niamey = 0x7f08002e;
    public static final int joda_time_android_tzdata_africa_nouakchott = 0x7f08002f;
    public static final int joda_time_android_tzdata_africa_ouagadougou = 0x7f080030;
    public static final int joda_time_android_tzdata_africa_porto_novo = 0x7f080031;
    public static final int joda_time_android_tzdata_africa_sao_tome = 0x7f080032;
    public static final int joda_time_android_tzdata_africa_timbuktu = 0x7f080033;
    public static final int joda_time_android_tzdata_africa_tripoli = 0x7f080034;
    public static final int joda_time_android_tzdata_africa_tunis = 0x7f080035;
    public static final int joda_time_android_tzdata_africa_windhoek = 0x7f080036;
    /**
     * The last africa_ entry is index 0x36 (54), and america_ begins here at 0x37 (55), so the
     * africa_ group covers indices 1 through 54, which is 54 entries. No marker separates the
     * groups. A group ends only where the sorted names change their leading part, so reading the
     * first and last index of each group is the way to count it.
     */
    public static final int joda_time_android_tzdata_america_adak = 0x7f080037;
    public static final int joda_time_android_tzdata_america_anchorage = 0x7f080038;
    public static final int joda_time_android_tzdata_america_anguilla = 0x7f080039;
    public static final int joda_time_android_tzdata_america_antigua = 0x7f08003a;
    public static final int joda_time_android_tzdata_america_araguaina = 0x7f08003b;
    /**
     * A name with several parts, such as america_argentina_buenos_aires, sorts as one flat string.
     * That places this subgroup between araguaina and aruba: 'arag' < 'arge' because a < g, and
     * 'argentina_ushuaia' < 'aruba' because g < u. The 13 argentina_ entries take indices 0x3c
     * through 0x48 (60 to 72), and 72 − 60 + 1 = 13.
     */
    public static final int joda_time_android_tzdata_america_argentina_buenos_aires = 0x7f08003c;
    public static final int joda_time_android_tzdata_america_argentina_catamarca = 0x7f08003d;
    public static final int joda_time_android_tzdata_america_argentina_comodrivadavia = 0x7f08003e;
    public static final int joda_time_android_tzdata_america_argentina_cordoba = 0x7f08003f;
    public static final int joda_time_android_tzdata_america_argentina_jujuy = 0x7f080040;
    public static final int joda_time_android_tzdata_america_argentina_la_rioja = 0x7f080041;
    public static final int joda_time_android_tzdata_america_argentina_mendoza = 0x7f080042;
    public static final int joda_time_android_tzdata_america_argentina_rio_gallegos = 0x7f080043;
    public static final int joda_time_android_tzdata_america_argentina_salta = 0x7f080044;
    public static final int joda_time_android_tzdata_america_argentina_san_juan = 0x7f080045;
    public static final int joda_time_android_tzdata_america_argentina_san_luis = 0x7f080046;
    public static final int joda_time_android_tzdata_america_argentina_tucuman = 0x7f080047;
    public static final int joda_time_android_tzdata_america_argentina_ushuaia = 0x7f080048;
    public static final int joda_time_android_tzdata_america_aruba = 0x7f080049;
    public static final int joda_time_android_tzdata_america_asuncion = 0x7f08004a;
    public static final int joda_time_android_tzdata_america_atikokan = 0x7f08004b;
    public static final int joda_time_android_tzdata_america_bahia = 0x7f08004c;
    /**
     * A name that is a prefix of another sorts first, so america_bahia at 0x4c comes before
     * america_bahia_banderas at 0x4d. The same rule puts america_dawson (0x63) ahead of
     * america_dawson_creek (0x64). A lookup that stops at the first match on a shared prefix would
     * pick the shorter name.
     */
    public static final int joda_time_android_tzdata_america_bahia_banderas = 0x7f08004d;
    public static final int joda_time_android_tzdata_america_barbados = 0x7f08004e;
    public static final int joda_time_android_tzdata_america_belem = 0x7f08004f;
    public static final int joda_time_android_tzdata_america_belize = 0x7f080050;
    public static final int joda_time_android_tzdata_america_blanc_sablon = 0x7f080051;
    public static final int joda_time_android_tzdata_america_boa_vista = 0x7f080052;
    public static final int joda_time_android_tzdata_america_bogota = 0x7f080053;
    public static final int joda_time_android_tzdata_america_boise = 0x7f080054;
    public static final int joda_time_android_tzdata_america_cambridge_bay = 0x7f080055;
    public static final int joda_time_android_tzdata_america_campo_grande = 0x7f080056;
    public static final int joda_time_android_tzdata_america_cancun = 0x7f080057;
    public static final int joda_time_android_tzdata_america_caracas = 0x7f080058;
    public static final int joda_time_android_tzdata_america_cayenne = 0x7f080059;
    public static final int joda_time_android_tzdata_america_cayman = 0x7f08005a;
    public static final int joda_time_android_tzdata_america_chicago = 0x7f08005b;
    public static final int joda_time_android_tzdata_america_chihuahua = 0x7f08005c;
    public static final int joda_time_android_tzdata_america_coral_harbour = 0x7f08005d;
    public static final int joda_time_android_tzdata_america_costa_rica = 0x7f08005e;
    public static final int joda_time_android_tzdata_america_creston = 0x7f08005f;
    public static final int joda_time_android_tzdata_america_cuiaba = 0x7f080060;
    public static final int joda_time_android_tzdata_america_curacao = 0x7f080061;
    public static final int joda_time_android_tzdata_america_danmarkshavn = 0x7f080062;
    public static final int joda_time_android_tzdata_america_dawson = 0x7f080063;
    public static final int joda_time_android_tzdata_america_dawson_creek = 0x7f080064;
    public static final int joda_time_android_tzdata_america_denver = 0x7f080065;
    public static final int joda_time_android_tzdata_america_detroit = 0x7f080066;
    public static final int joda_time_android_tzdata_america_dominica = 0x7f080067;
    public static final int joda_time_android_tzdata_america_edmonton = 0x7f080068;
    public static final int joda_time_android_tzdata_america_eirunepe = 0x7f080069;
    public static final int joda_time_android_tzdata_america_el_salvador = 0x7f08006a;
    public static final int joda_time_android_tzdata_america_ensenada = 0x7f08006b;
    public static final int joda_time_android_tzdata_america_fortaleza = 0x7f08006c;
    public static final int joda_time_android_tzdata_america_glace_bay = 0x7f08006d;
    public static final int joda_time_android_tzdata_america_godthab = 0x7f08006e;
    public static final int joda_time_android_tzdata_america_goose_bay = 0x7f08006f;
    public static final int joda_time_android_tzdata_america_grand_turk = 0x7f080070;
    public static final int joda_time_android_tzdata_america_grenada = 0x7f080071;
    public static final int joda_time_android_tzdata_america_guadeloupe = 0x7f080072;
    public static final int joda_time_android_tzdata_america_guatemala = 0x7f080073;
    public static final int joda_time_android_tzdata_america_guayaquil = 0x7f080074;
    public static final int joda_time_android_tzdata_america_guyana = 0x7f080075;
    public static final int joda_time_android_tzdata_america_halifax = 0x7f080076;
    public static final int joda_time_android_tzdata_america_havana = 0x7f080077;
    public static final int joda_time_android_tzdata_america_hermosillo = 0x7f080078;
    /**
     * The eight indiana_ entries run from 0x79 to 0x80 (121 to 128), so the index moves past 0x7f
     * with no gap. Nothing in the packing treats that step specially, because the entry field
     * spans the full low 16 bits of the ID and the type byte 0x08 above it stays the same.
     */
    public static final int joda_time_android_tzdata_america_indiana_indianapolis = 0x7f080079;
    public static final int joda_time_android_tzdata_america_indiana_knox = 0x7f08007a;
    public static final int joda_time_android_tzdata_america_indiana_marengo = 0x7f08007b;
    public static final int joda_time_android_tzdata_america_indiana_petersburg = 0x7f08007c;
    public static final int joda_time_android_tzdata_america_indiana_tell_city = 0x7f08007d;
    public static final int joda_time_android_tzdata_america_indiana_vevay = 0x7f08007e;
    public static final int joda_time_android_tzdata_america_indiana_vincennes = 0x7f08007f;
    public static final int joda_time_android_tzdata_america_indiana_winamac = 0x7f080080;
    public static final int joda_time_android_tzdata_america_inuvik = 0x7f080081;
    public static final int joda_time_android_tzdata_america_iqaluit = 0x7f080082;
    public static final int joda_time_android_tzdata_america_jamaica = 0x7f080083;
    public static final int joda_time_android_tzdata_america_juneau = 0x7f080084;
    public static final int joda_time_android_tzdata_america_kentucky_louisville = 0x7f080085;
    public static final int joda_time_android_tzdata_america_kentucky_monticello = 0x7f080086;
    public static final int joda_time_android_tzdata_america_kralendijk = 0x7f080087;
    public static final int joda_time_android_tzdata_america_la_paz = 0x7f080088;
    public static final int joda_time_android_tzdata_america_lima = 0x7f080089;
    public static final int joda_time_android_tzdata_america_los_angeles = 0x7f08008a;
    public static final int joda_time_android_tzdata_america_lower_princes = 0x7f08008b;
    public static final int joda_time_android_tzdata_america_maceio = 0x7f08008c;
    public static final int joda_time_android_tzdata_america_managua = 0x7f08008d;
    public static final int joda_time_android_tzdata_america_manaus = 0x7f08008e;
    public static final int joda_time_android_tzdata_america_marigot = 0x7f08008f;
    public static final int joda_time_android_tzdata_america_martinique = 0x7f080090;
    public static final int joda_time_android_tzdata_america_matamoros = 0x7f080091;
    public static final int joda_time_android_tzdata_america_mazatlan = 0x7f080092;
    public static final int joda_time_android_tzdata_america_menominee = 0x7f080093;
    public static final int joda_time_android_tzdata_america_merida = 0x7f080094;
    public static final int joda_time_android_tzdata_america_metlakatla = 0x7f080095;
    public static final int joda_time_android_tzdata_america_mexico_city = 0x7f080096;
    public static final int joda_time_android_tzdata_america_miquelon = 0x7f080097;
    public static final int joda_time_android_tzdata_america_moncton = 0x7f080098;
    public static final int joda_time_android_tzdata_america_monterrey = 0x7f080099;
    public static final int joda_time_android_tzdata_america_montevideo = 0x7f08009a;
    public static final int joda_time_android_tzdata_america_montreal = 0x7f08009b;
    public static final int joda_time_android_tzdata_america_montserrat = 0x7f08009c;
    public static final int joda_time_android_tzdata_america_nassau = 0x7f08009d;
    /**
     * For a worked conversion, entry 0x9e is 158, so this ID in decimal is 2131230720 + 158 =
     * 2131230878. Going the other way, subtracting 2131230720 from any decimal value seen in a log
     * gives the entry index, which can then be matched to a line of this table.
     */
    public static final int joda_time_android_tzdata_america_new_york = 0x7f08009e;
    public static final int joda_time_android_tzdata_america_nipigon = 0x7f08009f;
    public static final int joda_time_android_tzdata_america_nome = 0x7f0800a0;
    public static final int joda_time_android_tzdata_america_noronha = 0x7f0800a1;
    /**
     * america_north_dakota_beulah follows america_noronha because 'noro' < 'nort' (o < t). The
     * three north_dakota_ names then sort by their last part: beulah, center, new_salem, at 0xa2,
     * 0xa3 and 0xa4.
     */
    public static final int joda_time_android_tzdata_america_north_dakota_beulah = 0x7f0800a2;
    public static final int joda_time_android_tzdata_america_north_dakota_center = 0x7f0800a3;
    public static final int joda_time_android_tzdata_america_north_dakota_new_salem = 0x7f0800a4;
    public static final int joda_time_android_tzdata_america_ojinaga = 0x7f0800a5;
    public static final int joda_time_android_tzdata_america_panama = 0x7f0800a6;
    public static final int joda_time_android_tzdata_america_pangnirtung = 0x7f0800a7;
    public static final int joda_time_android_tzdata_america_paramaribo = 0x7f0800a8;
    public static final int joda_time_android_tzdata_america_phoenix = 0x7f0800a9;
    /**
     * Underscore sorts before every lowercase letter, since in ASCII '_' is 0x5F and 'o' is 0x6F.
     * That is why port_au_prince (0xaa) and port_of_spain (0xab) both come before porto_velho
     * (0xac), even though porto looks like the shorter stem.
     */
    public static final int joda_time_android_tzdata_america_port_au_prince = 0x7f0800aa;
    public static final int joda_time_android_tzdata_america_port_of_spain = 0x7f0800ab;
    public static final int joda_time_android_tzdata_america_porto_velho = 0x7f0800ac;
    public static final int joda_time_android_tzdata_america_puerto_rico = 0x7f0800ad;
    public static final int joda_time_android_tzdata_america_rainy_river = 0x7f0800ae;
    public static final int joda_time_android_tzdata_america_rankin_inlet = 0x7f0800af;
    public static final int joda_time_android_tzdata_america_recife = 0x7f0800b0;
    public static final int joda_time_android_tzdata_america_regina = 0x7f0800b1;
    public static final int joda_time_android_tzdata_america_resolute = 0x7f0800b2;
    public static final int joda_time_android_tzdata_america_rio_branco = 0x7f0800b3;
    public static final int joda_time_android_tzdata_america_rosario = 0x7f0800b4;
    /**
     * By the same underscore rule, santa_isabel (0xb5) comes before santarem (0xb6) because '_' <
     * 'r'. Then santiago (0xb7) and santo_domingo (0xb8) follow, and sao_paulo (0xb9) comes last,
     * because 'sao' > 'san' at o > n.
     */
    public static final int joda_time_android_tzdata_america_santa_isabel = 0x7f0800b5;
    public static final int joda_time_android_tzdata_america_santarem = 0x7f0800b6;
    public static final int joda_time_android_tzdata_america_santiago = 0x7f0800b7;
    public static final int joda_time_android_tzdata_america_santo_domingo = 0x7f0800b8;
    public static final int joda_time_android_tzdata_america_sao_paulo = 0x7f0800b9;
    public static final int joda_time_android_tzdata_america_scoresbysund = 0x7f0800ba;
    public static final int joda_time_android_tzdata_america_sitka = 0x7f0800bb;
    public static final int joda_time_android_tzdata_america_st_barthelemy = 0x7f0800bc;
    public static final int joda_time_android_tzdata_america_st_johns = 0x7f0800bd;
    public static final int joda_time_android_tzdata_america_st_kitts = 0x7f0800be;
    public static final int joda_time_android_tzdata_america_st_lucia = 0x7f0800bf;
    public static final int joda_time_android_tzdata_america_st_thomas = 0x7f0800c0;
    public static final int joda_time_android_tzdata_america_st_vincent = 0x7f0800c1;
    public static final int joda_time_android_tzdata_america_swift_current = 0x7f0800c2;
    public static final int joda_time_android_tzdata_america_tegucigalpa = 0x7f0800c3;
    public static final int joda_time_android_tzdata_america_thule = 0x7f0800c4;
    public static final int joda_time_android_tzdata_america_thunder_bay = 0x7f0800c5;
    public static final int joda_time_android_tzdata_america_tijuana = 0x7f0800c6;
    public static final int joda_time_android_tzdata_america_toronto = 0x7f0800c7;
    public static final int joda_time_android_tzdata_america_tortola = 0x7f0800c8;
    public static final int joda_time_android_tzdata_america_vancouver = 0x7f0800c9;
    public static final int joda_time_android_tzdata_america_whitehorse = 0x7f0800ca;
    public static final int joda_time_android_tzdata_america_winnipeg = 0x7f0800cb;
    public static final int joda_time_android_tzdata_america_yakutat = 0x7f0800cc;
    public static final int joda_time_android_tzdata_america_yellowknife = 0x7f0800cd;
    /**
     * america_ ends at 0xcd (205), and antarctica_ takes 0xce through 0xd9, which is 217 − 206 + 1
     * = 12 entries. The america_ group is therefore 205 − 55 + 1 = 151 entries, the largest in the
     * table.
     */
    public static final int joda_time_android_tzdata_antarctica_casey = 0x7f0800ce;
    public static final int joda_time_android_tzdata_antarctica_davis = 0x7f0800cf;
    public static final int joda_time_android_tzdata_antarctica_dumontdurville = 0x7f0800d0;
    public static final int joda_time_android_tzdata_antarctica_macquarie = 0x7f0800d1;
    public static final int joda_time_android_tzdata_antarctica_mawson = 0x7f0800d2;
    public static final int joda_time_android_tzdata_antarctica_mcmurdo = 0x7f0800d3;
    public static final int joda_time_android_tzdata_antarctica_palmer = 0x7f0800d4;
    public static final int joda_time_android_tzdata_antarctica_rothera = 0x7f0800d5;
    public static final int joda_time_android_tzdata_antarctica_south_pole = 0x7f0800d6;
    public static final int joda_time_android_tzdata_antarctica_syowa = 0x7f0800d7;
    public static final int joda_time_android_tzdata_antarctica_troll = 0x7f0800d8;
    public static final int joda_time_android_tzdata_antarctica_vostok = 0x7f0800d9;
    /**
     * asia_ runs from 0xda (218) to 0x12e (302), which is 302 − 218 + 1 = 85 entries. It follows
     * antarctica_ because 'an' < 'as'.
     */
    public static final int joda_time_android_tzdata_asia_aden = 0x7f0800da;
    public static final int joda_time_android_tzdata_asia_almaty = 0x7f0800db;
    public static final int joda_time_android_tzdata_asia_amman = 0x7f0800dc;
    public static final int joda_time_android_tzdata_asia_anadyr = 0x7f0800dd;
    public static final int joda_time_android_tzdata_asia_aqtau = 0x7f0800de;
    public static final int joda_time_android_tzdata_asia_aqtobe = 0x7f0800df;
    public static final int joda_time_android_tzdata_asia_ashgabat = 0x7f0800e0;
    public static final int joda_time_android_tzdata_asia_baghdad = 0x7f0800e1;
    public static final int joda_time_android_tzdata_asia_bahrain = 0x7f0800e2;
    public static final int joda_time_android_tzdata_asia_baku = 0x7f0800e3;
    public static final int joda_time_android_tzdata_asia_bangkok = 0x7f0800e4;
    public static final int joda_time_android_tzdata_asia_beirut = 0x7f0800e5;
    public static final int joda_time_android_tzdata_asia_bishkek = 0x7f0800e6;
    public static final int joda_time_android_tzdata_asia_brunei = 0x7f0800e7;
    public static final int joda_time_android_tzdata_asia_chita = 0x7f0800e8;
    public static final int joda_time_android_tzdata_asia_choibalsan = 0x7f0800e9;
    /**
     * Names with different spellings get their own entries. chongqing at 0xea and chungking at
     * 0xeb are ordered by their third letter, o before u, and nothing in the table links one to
     * the other.
     */
    public static final int joda_time_android_tzdata_asia_chongqing = 0x7f0800ea;
    public static final int joda_time_android_tzdata_asia_chungking = 0x7f0800eb;
    public static final int joda_time_android_tzdata_asia_colombo = 0x7f0800ec;
    public static final int joda_time_android_tzdata_asia_damascus = 0x7f0800ed;
    public static final int joda_time_android_tzdata_asia_dhaka = 0x7f0800ee;
    public static final int joda_time_android_tzdata_asia_dili = 0x7f0800ef;
    public static final int joda_time_android_tzdata_asia_dubai = 0x7f0800f0;
    public static final int joda_time_android_tzdata_asia_dushanbe = 0x7f0800f1;
    public static final int joda_time_android_tzdata_asia_gaza = 0x7f0800f2;
    public static final int joda_time_android_tzdata_asia_hanoi = 0x7f0800f3;
    public static final int joda_time_android_tzdata_asia_harbin = 0x7f0800f4;
    public static final int joda_time_android_tzdata_asia_hebron = 0x7f0800f5;
    /**
     * asia_ho_chi_minh (0xf6) comes before asia_hong_kong (0xf7) because the underscore after 'ho'
     * sorts before the letter 'n'.
     */
    public static final int joda_time_android_tzdata_asia_ho_chi_minh = 0x7f0800f6;
    public static final int joda_time_android_tzdata_asia_hong_kong = 0x7f0800f7;
    public static final int joda_time_android_tzdata_asia_hovd = 0x7f0800f8;
    public static final int joda_time_android_tzdata_asia_irkutsk = 0x7f0800f9;
    public static final int joda_time_android_tzdata_asia_istanbul = 0x7f0800fa;
    public static final int joda_time_android_tzdata_asia_jakarta = 0x7f0800fb;
    public static final int joda_time_android_tzdata_asia_jayapura = 0x7f0800fc;
    public static final int joda_time_android_tzdata_asia_jerusalem = 0x7f0800fd;
    public static final int joda_time_android_tzdata_asia_kabul = 0x7f0800fe;
    public static final int joda_time_android_tzdata_asia_kamchatka = 0x7f0800ff;
    /**
     * Entry 0x100 is 256, the first index that needs more than eight bits. It still fits easily in
     * the 16-bit entry field, whose ceiling of 0xffff leaves room for 65536 entries of this type.
     */
    public static final int joda_time_android_tzdata_asia_karachi = 0x7f080100;
    public static final int joda_time_android_tzdata_asia_kashgar = 0x7f080101;
    public static final int joda_time_android_tzdata_asia_kathmandu = 0x7f080102;
    public static final int joda_time_android_tzdata_asia_khandyga = 0x7f080103;
    public static final int joda_time_android_tzdata_asia_kolkata = 0x7f080104;
    public static final int joda_time_android_tzdata_asia_krasnoyarsk = 0x7f080105;
    public static final int joda_time_android_tzdata_asia_kuala_lumpur = 0x7f080106;
    public static final int joda_time_android_tzdata_asia_kuching = 0x7f080107;
    public static final int joda_time_android_tzdata_asia_kuwait = 0x7f080108;
    public static final int joda_time_android_tzdata_asia_macau = 0x7f080109;
    public static final int joda_time_android_tzdata_asia_magadan = 0x7f08010a;
    public static final int joda_time_android_tzdata_asia_makassar = 0x7f08010b;
    public static final int joda_time_android_tzdata_asia_manila = 0x7f08010c;
    public static final int joda_time_android_tzdata_asia_muscat = 0x7f08010d;
    public static final int joda_time_android_tzdata_asia_nicosia = 0x7f08010e;
    public static final int joda_time_android_tzdata_asia_novokuznetsk = 0x7f08010f;
    public static final int joda_time_android_tzdata_asia_novosibirsk = 0x7f080110;
    public static final int joda_time_android_tzdata_asia_omsk = 0x7f080111;
    public static final int joda_time_android_tzdata_asia_oral = 0x7f080112;
    public static final int joda_time_android_tzdata_asia_phnom_penh = 0x7f080113;
    public static final int joda_time_android_tzdata_asia_pontianak = 0x7f080114;
    public static final int joda_time_android_tzdata_asia_pyongyang = 0x7f080115;
    public static final int joda_time_android_tzdata_asia_qatar = 0x7f080116;
    public static final int joda_time_android_tzdata_asia_qyzylorda = 0x7f080117;
    public static final int joda_time_android_tzdata_asia_rangoon = 0x7f080118;
    public static final int joda_time_android_tzdata_asia_riyadh = 0x7f080119;
    public static final int joda_time_android_tzdata_asia_sakhalin = 0x7f08011a;
    public static final int joda_time_android_tzdata_asia_samarkand = 0x7f08011b;
    public static final int joda_time_android_tzdata_asia_seoul = 0x7f08011c;
    public static final int joda_time_android_tzdata_asia_shanghai = 0x7f08011d;
    public static final int joda_time_android_tzdata_asia_singapore = 0x7f08011e;
    public static final int joda_time_android_tzdata_asia_srednekolymsk = 0x7f08011f;
    public static final int joda_time_android_tzdata_asia_taipei = 0x7f080120;
    public static final int joda_time_android_tzdata_asia_tashkent = 0x7f080121;
    public static final int joda_time_android_tzdata_asia_tbilisi = 0x7f080122;
    public static final int joda_time_android_tzdata_asia_tehran = 0x7f080123;
    public static final int joda_time_android_tzdata_asia_tel_aviv = 0x7f080124;
    public static final int joda_time_android_tzdata_asia_thimphu = 0x7f080125;
    public static final int joda_time_android_tzdata_asia_tokyo = 0x7f080126;
    public static final int joda_time_android_tzdata_asia_ulaanbaatar = 0x7f080127;
    public static final int joda_time_android_tzdata_asia_urumqi = 0x7f080128;
    public static final int joda_time_android_tzdata_asia_ust_nera = 0x7f080129;
    public static final int joda_time_android_tzdata_asia_vientiane = 0x7f08012a;
    public static final int joda_time_android_tzdata_asia_vladivostok = 0x7f08012b;
    public static final int joda_time_android_tzdata_asia_yakutsk = 0x7f08012c;
    public static final int joda_time_android_tzdata_asia_yekaterinburg = 0x7f08012d;
    public static final int joda_time_android_tzdata_asia_yerevan = 0x7f08012e;
    /**
     * atlantic_ follows asia_ because 'as' < 'at', and it takes 0x12f to 0x139 (303 to 313), which
     * is 11 entries. australia_ then starts at 0x13a, because 'at' < 'au'.
     */
    public static final int joda_time_android_tzdata_atlantic_azores = 0x7f08012f;
    public static final int joda_time_android_tzdata_atlantic_bermuda = 0x7f080130;
    public static final int joda_time_android_tzdata_atlantic_canary = 0x7f080131;
    public static final int joda_time_android_tzdata_atlantic_cape_verde = 0x7f080132;
    public static final int joda_time_android_tzdata_atlantic_faroe = 0x7f080133;
    public static final int joda_time_android_tzdata_atlantic_jan_mayen = 0x7f080134;
    public static final int joda_time_android_tzdata_atlantic_madeira = 0x7f080135;
    public static final int joda_time_android_tzdata_atlantic_reykjavik = 0x7f080136;
    public static final int joda_time_android_tzdata_atlantic_south_georgia = 0x7f080137;
    public static final int joda_time_android_tzdata_atlantic_st_helena = 0x7f080138;
    public static final int joda_time_android_tzdata_atlantic_stanley = 0x7f080139;
    /**
     * australia_ spans 0x13a to 0x145 (314 to 325), which is 12 entries. The next line breaks the
     * region pattern with a name that has no region part at all.
     */
    public static final int joda_time_android_tzdata_australia_adelaide = 0x7f08013a;
    public static final int joda_time_android_tzdata_australia_brisbane = 0x7f08013b;
    public static final int joda_time_android_tzdata_australia_broken_hill = 0x7f08013c;
    public static final int joda_time_android_tzdata_australia_currie = 0x7f08013d;
    public static final int joda_time_android_tzdata_australia_darwin = 0x7f08013e;
    public static final int joda_time_android_tzdata_australia_eucla = 0x7f08013f;
    public static final int joda_time_android_tzdata_australia_hobart = 0x7f080140;
    public static final int joda_time_android_tzdata_australia_lindeman = 0x7f080141;
    public static final int joda_time_android_tzdata_australia_lord_howe = 0x7f080142;
    public static final int joda_time_android_tzdata_australia_melbourne = 0x7f080143;
    public static final int joda_time_android_tzdata_australia_perth = 0x7f080144;
    public static final int joda_time_android_tzdata_australia_sydney = 0x7f080145;
    /**
     * Short names with no region part, such as cet, cst6cdt, eet, est and est5edt, fall among the
     * grouped names purely by spelling. cet comes after australia_ because c > a. est (0x149) and
     * est5edt (0x14a) both come before etc_ (0x14b) because s < t.
     */
    public static final int joda_time_android_tzdata_cet = 0x7f080146;
    public static final int joda_time_android_tzdata_cst6cdt = 0x7f080147;
    public static final int joda_time_android_tzdata_eet = 0x7f080148;
    public static final int joda_time_android_tzdata_est = 0x7f080149;
    public static final int joda_time_android_tzdata_est5edt = 0x7f08014a;
    /**
     * etc_gmt (0x14b) comes before every etc_gmt_ entry because it is their prefix. The suffixes
     * that follow are compared digit by digit as text, not as numbers.
     */
    public static final int joda_time_android_tzdata_etc_gmt = 0x7f08014b;
    /**
     * Text order puts etc_gmt_1 (0x14c) before etc_gmt_10 through etc_gmt_14 (0x14d to 0x151), and
     * only then etc_gmt_2 (0x152). Counting up from etc_gmt_1 to find etc_gmt_2 would therefore
     * land on 0x14d, which belongs to etc_gmt_10. There are 14 etc_gmt_ entries in all, 0x14c to
     * 0x159.
     */
    public static final int joda_time_android_tzdata_etc_gmt_1 = 0x7f08014c;
    public static final int joda_time_android_tzdata_etc_gmt_10 = 0x7f08014d;
    public static final int joda_time_android_tzdata_etc_gmt_11 = 0x7f08014e;
    public static final int joda_time_android_tzdata_etc_gmt_12 = 0x7f08014f;
    public static final int joda_time_android_tzdata_etc_gmt_13 = 0x7f080150;
    public static final int joda_time_android_tzdata_etc_gmt_14 = 0x7f080151;
    public static final int joda_time_android_tzdata_etc_gmt_2 = 0x7f080152;
    public static final int joda_time_android_tzdata_etc_gmt_3 = 0x7f080153;
    public static final int joda_time_android_tzdata_etc_gmt_4 = 0x7f080154;
    public static final int joda_time_android_tzdata_etc_gmt_5 = 0x7f080155;
    public static final int joda_time_android_tzdata_etc_gmt_6 = 0x7f080156;
    public static final int joda_time_android_tzdata_etc_gmt_7 = 0x7f080157;
    public static final int joda_time_android_tzdata_etc_gmt_8 = 0x7f080158;
    public static final int joda_time_android_tzdata_etc_gmt_9 = 0x7f080159;
    /**
     * Every etc_gmt_ name, up to 0x159, comes before the etc_gmtplus names because '_' (0x5F) is
     * less than 'p' (0x70). The same text order holds within this group, so gmtplus1, gmtplus10,
     * gmtplus11 and gmtplus12 (0x15a to 0x15d) come before gmtplus2 at 0x15e. The group holds 12
     * entries, ending at 0x165.
     */
    public static final int joda_time_android_tzdata_etc_gmtplus1 = 0x7f08015a;
    public static final int joda_time_android_tzdata_etc_gmtplus10 = 0x7f08015b;
    public static final int joda_time_android_tzdata_etc_gmtplus11 = 0x7f08015c;
    public static final int joda_time_android_tzdata_etc_gmtplus12 = 0x7f08015d;
    public static final int joda_time_android_tzdata_etc_gmtplus2 = 0x7f08015e;
    public static final int joda_time_android_tzdata_etc_gmtplus3 = 0x7f08015f;
    public static final int joda_time_android_tzdata_etc_gmtplus4 = 0x7f080160;
    public static final int joda_time_android_tzdata_etc_gmtplus5 = 0x7f080161;
    public static final int joda_time_android_tzdata_etc_gmtplus6 = 0x7f080162;
    public static final int joda_time_android_tzdata_etc_gmtplus7 = 0x7f080163;
    public static final int joda_time_android_tzdata_etc_gmtplus8 = 0x7f080164;
    public static final int joda_time_android_tzdata_etc_gmtplus9 = 0x7f080165;
    /**
     * etc_uct (0x166) and etc_utc (0x167) are two separate entries, ordered by their second
     * letter, c before t. Neither one stands in for the other here, so each refers to its own raw
     * file.
     */
    public static final int joda_time_android_tzdata_etc_uct = 0x7f080166;
    public static final int joda_time_android_tzdata_etc_utc = 0x7f080167;
    /**
     * europe_ runs from 0x168 to 0x1a2, that is 360 to 418, which makes 59 entries. It comes after
     * etc_ because 'eu' > 'et'.
     */
    public static final int joda_time_android_tzdata_europe_amsterdam = 0x7f080168;
    public static final int joda_time_android_tzdata_europe_andorra = 0x7f080169;
    public static final int joda_time_android_tzdata_europe_athens = 0x7f08016a;
    public static final int joda_time_android_tzdata_europe_belfast = 0x7f08016b;
    public static final int joda_time_android_tzdata_europe_belgrade = 0x7f08016c;
    public static final int joda_time_android_tzdata_europe_berlin = 0x7f08016d;
    public static final int joda_time_android_tzdata_europe_bratislava = 0x7f08016e;
    public static final int joda_time_android_tzdata_europe_brussels = 0x7f08016f;
    public static final int joda_time_android_tzdata_europe_bucharest = 0x7f080170;
    public static final int joda_time_android_tzdata_europe_budapest = 0x7f080171;
    public static final int joda_time_android_tzdata_europe_busingen = 0x7f080172;
    public static final int joda_time_android_tzdata_europe_chisinau = 0x7f080173;
    public static final int joda_time_android_tzdata_europe_copenhagen = 0x7f080174;
    public static final int joda_time_android_tzdata_europe_dublin = 0x7f080175;
    public static final int joda_time_android_tzdata_europe_gibraltar = 0x7f080176;
    public static final int joda_time_android_tzdata_europe_guernsey = 0x7f080177;
    public static final int joda_time_android_tzdata_europe_helsinki = 0x7f080178;
    public static final int joda_time_android_tzdata_europe_isle_of_man = 0x7f080179;
    /**
     * europe_istanbul shares its last part with asia_istanbul (0xfa) but has its own ID, 0x17a.
     * The same holds for europe_nicosia (0x188) and asia_nicosia (0x10e), so a lookup must use the
     * full name, including the region part.
     */
    public static final int joda_time_android_tzdata_europe_istanbul = 0x7f08017a;
    public static final int joda_time_android_tzdata_europe_jersey = 0x7f08017b;
    public static final int joda_time_android_tzdata_europe_kaliningrad = 0x7f08017c;
    public static final int joda_time_android_tzdata_europe_kiev = 0x7f08017d;
    public static final int joda_time_android_tzdata_europe_lisbon = 0x7f08017e;
    public static final int joda_time_android_tzdata_europe_ljubljana = 0x7f08017f;
    public static final int joda_time_android_tzdata_europe_london = 0x7f080180;
    public static final int joda_time_android_tzdata_europe_luxembourg = 0x7f080181;
    public static final int joda_time_android_tzdata_europe_madrid = 0x7f080182;
    public static final int joda_time_android_tzdata_europe_malta = 0x7f080183;
    public static final int joda_time_android_tzdata_europe_mariehamn = 0x7f080184;
    public static final int joda_time_android_tzdata_europe_minsk = 0x7f080185;
    public static final int joda_time_android_tzdata_europe_monaco = 0x7f080186;
    public static final int joda_time_android_tzdata_europe_moscow = 0x7f080187;
    public static final int joda_time_android_tzdata_europe_nicosia = 0x7f080188;
    public static final int joda_time_android_tzdata_europe_oslo = 0x7f080189;
    public static final int joda_time_android_tzdata_europe_paris = 0x7f08018a;
    public static final int joda_time_android_tzdata_europe_podgorica = 0x7f08018b;
    public static final int joda_time_android_tzdata_europe_prague = 0x7f08018c;
    public static final int joda_time_android_tzdata_europe_riga = 0x7f08018d;
    public static final int joda_time_android_tzdata_europe_rome = 0x7f08018e;
    public static final int joda_time_android_tzdata_europe_samara = 0x7f08018f;
    public static final int joda_time_android_tzdata_europe_san_marino = 0x7f080190;
    public static final int joda_time_android_tzdata_europe_sarajevo = 0x7f080191;
    public static final int joda_time_android_tzdata_europe_simferopol = 0x7f080192;
    public static final int joda_time_android_tzdata_europe_skopje = 0x7f080193;
    public static final int joda_time_android_tzdata_europe_sofia = 0x7f080194;
    public static final int joda_time_android_tzdata_europe_stockholm = 0x7f080195;
    public static final int joda_time_android_tzdata_europe_tallinn = 0x7f080196;
    public static final int joda_time_android_tzdata_europe_tirane = 0x7f080197;
    public static final int joda_time_android_tzdata_europe_tiraspol = 0x7f080198;
    public static final int joda_time_android_tzdata_europe_uzhgorod = 0x7f080199;
    public static final int joda_time_android_tzdata_europe_vaduz = 0x7f08019a;
    public static final int joda_time_android_tzdata_europe_vatican = 0x7f08019b;
    public static final int joda_time_android_tzdata_europe_vienna = 0x7f08019c;
    public static final int joda_time_android_tzdata_europe_vilnius = 0x7f08019d;
    public static final int joda_time_android_tzdata_europe_volgograd = 0x7f08019e;
    public static final int joda_time_android_tzdata_europe_warsaw = 0x7f08019f;
    public static final int joda_time_android_tzdata_europe_zagreb = 0x7f0801a0;
    public static final int joda_time_android_tzdata_europe_zaporozhye = 0x7f0801a1;
    public static final int joda_time_android_tzdata_europe_zurich = 0x7f0801a2;
    public static final int joda_time_android_tzdata_hst = 0x7f0801a3;
    /**
     * hst (0x1a3) sits alone between europe_zurich and this group because e < h < i. indian_ then
     * covers 0x1a4 to 0x1ae (420 to 430), which is 11 entries.
     */
    public static final int joda_time_android_tzdata_indian_antananarivo = 0x7f0801a4;
    public static final int joda_time_android_tzdata_indian_chagos = 0x7f0801a5;
    public static final int joda_time_android_tzdata_indian_christmas = 0x7f0801a6;
    public static final int joda_time_android_tzdata_indian_cocos = 0x7f0801a7;
    public static final int joda_time_android_tzdata_indian_comoro = 0x7f0801a8;
    public static final int joda_time_android_tzdata_indian_kerguelen = 0x7f0801a9;
    public static final int joda_time_android_tzdata_indian_mahe = 0x7f0801aa;
    public static final int joda_time_android_tzdata_indian_maldives = 0x7f0801ab;
    public static final int joda_time_android_tzdata_indian_mauritius = 0x7f0801ac;
    public static final int joda_time_android_tzdata_indian_mayotte = 0x7f0801ad;
    public static final int joda_time_android_tzdata_indian_reunion = 0x7f0801ae;
    /**
     * met (0x1af) comes before mst (0x1b0) because e < s, and mst comes before mst7mdt (0x1b1)
     * because it is its prefix.
     */
    public static final int joda_time_android_tzdata_met = 0x7f0801af;
    public static final int joda_time_android_tzdata_mst = 0x7f0801b0;
    public static final int joda_time_android_tzdata_mst7mdt = 0x7f0801b1;
    /**
     * pacific_ spans 0x1b2 to 0x1d8 (434 to 472), which is 39 entries. pacific_pago_pago comes
     * before pacific_palau at 'g' < 'l', and pacific_port_moresby follows pohnpei because 'pon' <
     * 'por'.
     */
    public static final int joda_time_android_tzdata_pacific_apia = 0x7f0801b2;
    public static final int joda_time_android_tzdata_pacific_auckland = 0x7f0801b3;
    public static final int joda_time_android_tzdata_pacific_bougainville = 0x7f0801b4;
    public static final int joda_time_android_tzdata_pacific_chatham = 0x7f0801b5;
    public static final int joda_time_android_tzdata_pacific_chuuk = 0x7f0801b6;
    public static final int joda_time_android_tzdata_pacific_easter = 0x7f0801b7;
    public static final int joda_time_android_tzdata_pacific_efate = 0x7f0801b8;
    public static final int joda_time_android_tzdata_pacific_enderbury = 0x7f0801b9;
    public static final int joda_time_android_tzdata_pacific_fakaofo = 0x7f0801ba;
    public static final int joda_time_android_tzdata_pacific_fiji = 0x7f0801bb;
    public static final int joda_time_android_tzdata_pacific_funafuti = 0x7f0801bc;
    public static final int joda_time_android_tzdata_pacific_galapagos = 0x7f0801bd;
    public static final int joda_time_android_tzdata_pacific_gambier = 0x7f0801be;
    public static final int joda_time_android_tzdata_pacific_guadalcanal = 0x7f0801bf;
    public static final int joda_time_android_tzdata_pacific_guam = 0x7f0801c0;
    public static final int joda_time_android_tzdata_pacific_honolulu = 0x7f0801c1;
    public static final int joda_time_android_tzdata_pacific_johnston = 0x7f0801c2;
    public static final int joda_time_android_tzdata_pacific_kiritimati = 0x7f0801c3;
    public static final int joda_time_android_tzdata_pacific_kosrae = 0x7f0801c4;
    public static final int joda_time_android_tzdata_pacific_kwajalein = 0x7f0801c5;
    public static final int joda_time_android_tzdata_pacific_majuro = 0x7f0801c6;
    public static final int joda_time_android_tzdata_pacific_marquesas = 0x7f0801c7;
    public static final int joda_time_android_tzdata_pacific_midway = 0x7f0801c8;
    public static final int joda_time_android_tzdata_pacific_nauru = 0x7f0801c9;
    public static final int joda_time_android_tzdata_pacific_niue = 0x7f0801ca;
    public static final int joda_time_android_tzdata_pacific_norfolk = 0x7f0801cb;
    public static final int joda_time_android_tzdata_pacific_noumea = 0x7f0801cc;
    public static final int joda_time_android_tzdata_pacific_pago_pago = 0x7f0801cd;
    public static final int joda_time_android_tzdata_pacific_palau = 0x7f0801ce;
    public static final int joda_time_android_tzdata_pacific_pitcairn = 0x7f0801cf;
    public static final int joda_time_android_tzdata_pacific_pohnpei = 0x7f0801d0;
    public static final int joda_time_android_tzdata_pacific_port_moresby = 0x7f0801d1;
    public static final int joda_time_android_tzdata_pacific_rarotonga = 0x7f0801d2;
    public static final int joda_time_android_tzdata_pacific_saipan = 0x7f0801d3;
    public static final int joda_time_android_tzdata_pacific_tahiti = 0x7f0801d4;
    public static final int joda_time_android_tzdata_pacific_tarawa = 0x7f0801d5;
    public static final int joda_time_android_tzdata_pacific_tongatapu = 0x7f0801d6;
    public static final int joda_time_android_tzdata_pacific_wake = 0x7f0801d7;
    public static final int joda_time_android_tzdata_pacific_wallis = 0x7f0801d8;
    /**
     * pst8pdt (0x1d9) comes after every pacific_ name because 'pa' < 'ps', and wet (0x1da) follows
     * it because p < w.
     */
    public static final int joda_time_android_tzdata_pst8pdt = 0x7f0801d9;
    public static final int joda_time_android_tzdata_wet = 0x7f0801da;
    /**
     * This is the last name with the joda_time_android_tzdata_ prefix, at index 0x1db = 475, which
     * is 2131230720 + 475 = 2131231195 in decimal. It comes after wet because z sorts after every
     * other letter that starts a suffix here.
     */
    public static final int joda_time_android_tzdata_zoneinfomap = 0x7f0801db;
    /**
     * This is the highest index in the table, 0x1dc = 476, or 2131231196 in decimal. It comes last
     * because 'n' sorts after 'j'. With indices 0 through 476 all used and no gaps, the class
     * holds 477 raw IDs. Any value that converts to an index above 476, or carries a type byte
     * other than 0x08, does not come from this table.
     */
    public static final int notification_sound = 0x7f0801dc;
}
