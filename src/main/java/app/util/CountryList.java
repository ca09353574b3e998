/*
 * Builds a list of Country objects from string resources and sorts it into the alphabetical order
 * of the device's current locale. The single static method loadCountries creates a fresh list and
 * fills it with 242 entries, each made from three localized strings read through the given
 * Context. It then sorts the list by Country.getName() with a locale-aware Collator and returns
 * it. The same list object is also stored in the public static field countries, the only state the
 * class keeps. That field is null until the first call and is replaced on every call, and the only
 * precondition is a Context that can resolve the app's resources.
 */
package app.util;

import android.content.Context;

import com.bravofen.audit.data.res.Country;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * All members are static, so callers use the class without creating an instance, and final
 * prevents subclassing. The list is rebuilt from resources whenever loadCountries is called rather
 * than held as constant data. Because of this, the strings it contains follow the language of the
 * Context's configuration at the moment of each call, not the language at app start.
 */
public final class CountryList {
    /**
     * Holds the last list built by loadCountries, the same object that method returns, not a copy.
     * It is null until the first call, which is the default for a static reference. It is declared
     * as a raw ArrayList, so the compiler does not check element types, and the comparator's casts
     * depend on loadCountries adding only Country objects. The next loadCountries call points this
     * field at a brand-new list and leaves the old one untouched, so anyone still holding an
     * earlier result keeps the older, possibly differently localized, entries.
     */
    public static ArrayList countries;

    /**
     * Does three getString lookups per entry, 242 × 3 = 726 resource reads, then a full sort, so
     * each call costs the same however often it runs. Reading the countries field afterwards
     * avoids that work but reflects only the locale at the time of the last call. The raw list is
     * returned as List<Country> through an unchecked conversion, which holds because every add
     * call below passes a Country. A null context fails with NullPointerException at the first
     * getString call, after the field has already been reset.
     */
    public static List<Country> loadCountries(Context context) {
        // The new list is assigned to the field before any string is read, so entries from two
        // different calls never mix in one list. If any lookup below throws, for example
        // Resources.NotFoundException for an id absent from the app's resources, the method exits
        // early. The field is then left pointing at this partly filled, unsorted list, and the
        // previous complete list can no longer be reached through the field.
        CountryList.countries = new ArrayList();
        // Each entry reads three string resources and passes them in the order base id, base id +
        // 2, base id + 1, here 2131820738, 2131820740, 2131820739. The meaning of each constructor
        // argument is defined by Country, so keep this argument order when adding entries by the
        // same pattern. Every getString call resolves against the Context's current configuration,
        // so all three strings come out in the device's current language.
        CountryList.countries.add(new Country(context.getString(2131820738), context.getString(2131820740), context.getString(2131820739)));
        // From one entry to the next, the base id usually rises by 3. Here 2131820741 to
        // 2131820743 are skipped and used by an entry near the end of the sequence instead. Gaps
        // and reordering like this do not change the result, because the sort below decides each
        // entry's final position from its name alone.
        CountryList.countries.add(new Country(context.getString(2131820744), context.getString(2131820746), context.getString(2131820745)));
        CountryList.countries.add(new Country(context.getString(2131820747), context.getString(2131820749), context.getString(2131820748)));
        CountryList.countries.add(new Country(context.getString(2131820753), context.getString(2131820755), context.getString(2131820754)));
        CountryList.countries.add(new Country(context.getString(2131820756), context.getString(2131820758), context.getString(2131820757)));
        CountryList.countries.add(new Country(context.getString(2131820759), context.getString(2131820761), context.getString(2131820760)));
        CountryList.countries.add(new Country(context.getString(2131820762), context.getString(2131820764), context.getString(2131820763)));
        CountryList.countries.add(new Country(context.getString(2131820765), context.getString(2131820767), context.getString(2131820766)));
        CountryList.countries.add(new Country(context.getString(2131820768), context.getString(2131820770), context.getString(2131820769)));
        CountryList.countries.add(new Country(context.getString(2131820771), context.getString(2131820773), context.getString(2131820772)));
        CountryList.countries.add(new Country(context.getString(2131820774), context.getString(2131820776), context.getString(2131820775)));
        CountryList.countries.add(new Country(context.getString(2131820777), context.getString(2131820779), context.getString(2131820778)));
        CountryList.countries.add(new Country(context.getString(2131820780), context.getString(2131820782), context.getString(2131820781)));
        CountryList.countries.add(new Country(context.getString(2131820783), context.getString(2131820785), context.getString(2131820784)));
        CountryList.countries.add(new Country(context.getString(2131820786), context.getString(2131820788), context.getString(2131820787)));
        CountryList.countries.add(new Country(context.getString(2131820789), context.getString(2131820791), context.getString(2131820790)));
        CountryList.countries.add(new Country(context.getString(2131820792), context.getString(2131820794), context.getString(2131820793)));
        CountryList.countries.add(new Country(context.getString(2131820795), context.getString(2131820797), context.getString(2131820796)));
        CountryList.countries.add(new Country(context.getString(2131820798), context.getString(2131820800), context.getString(2131820799)));
        CountryList.countries.add(new Country(context.getString(2131820801), context.getString(2131820803), context.getString(2131820802)));
        CountryList.countries.add(new Country(context.getString(2131820804), context.getString(2131820806), context.getString(2131820805)));
        CountryList.countries.add(new Country(context.getString(2131820807), context.getString(2131820809), context.getString(2131820808)));
        CountryList.countries.add(new Country(context.getString(2131820810), context.getString(2131820812), context.getString(2131820811)));
        CountryList.countries.add(new Country(context.getString(2131820813), context.getString(2131820815), context.getString(2131820814)));
        CountryList.countries.add(new Country(context.getString(2131820816), context.getString(2131820818), context.getString(2131820817)));
        CountryList.countries.add(new Country(context.getString(2131820819), context.getString(2131820821), context.getString(2131820820)));
        CountryList.countries.add(new Country(context.getString(2131820822), context.getString(2131820824), context.getString(2131820823)));
        CountryList.countries.add(new Country(context.getString(2131820825), context.getString(2131820827), context.getString(2131820826)));
        CountryList.countries.add(new Country(context.getString(2131820831), context.getString(2131820833), context.getString(2131820832)));
        CountryList.countries.add(new Country(context.getString(2131820834), context.getString(2131820836), context.getString(2131820835)));
        CountryList.countries.add(new Country(context.getString(2131820837), context.getString(2131820839), context.getString(2131820838)));
        CountryList.countries.add(new Country(context.getString(2131820840), context.getString(2131820842), context.getString(2131820841)));
        CountryList.countries.add(new Country(context.getString(2131820843), context.getString(2131820845), context.getString(2131820844)));
        CountryList.countries.add(new Country(context.getString(2131820846), context.getString(2131820848), context.getString(2131820847)));
        CountryList.countries.add(new Country(context.getString(2131820849), context.getString(2131820851), context.getString(2131820850)));
        CountryList.countries.add(new Country(context.getString(2131820852), context.getString(2131820854), context.getString(2131820853)));
        CountryList.countries.add(new Country(context.getString(2131820855), context.getString(2131820857), context.getString(2131820856)));
        CountryList.countries.add(new Country(context.getString(2131820858), context.getString(2131820860), context.getString(2131820859)));
        CountryList.countries.add(new Country(context.getString(2131820861), context.getString(2131820863), context.getString(2131820862)));
        CountryList.countries.add(new Country(context.getString(2131820864), context.getString(2131820866), context.getString(2131820865)));
        CountryList.countries.add(new Country(context.getString(2131820867), context.getString(2131820869), context.getString(2131820868)));
        CountryList.countries.add(new Country(context.getString(2131820870), context.getString(2131820872), context.getString(2131820871)));
        CountryList.countries.add(new Country(context.getString(2131820873), context.getString(2131820875), context.getString(2131820874)));
        CountryList.countries.add(new Country(context.getString(2131820876), context.getString(2131820878), context.getString(2131820877)));
        CountryList.countries.add(new Country(context.getString(2131820879), context.getString(2131820881), context.getString(2131820880)));
        CountryList.countries.add(new Country(context.getString(2131820882), context.getString(2131820884), context.getString(2131820883)));
        CountryList.countries.add(new Country(context.getString(2131820885), context.getString(2131820887), context.getString(2131820886)));
        // This entry's ids, 2131821385 to 2131821387, sit far above the run around it. An entry
        // can be inserted anywhere in this sequence without moving it in the output.
        // Collections.sort is stable, so insertion order is visible only for entries whose names
        // the collator reports as equal; such entries stay in the order their add calls appear
        // here.
        CountryList.countries.add(new Country(context.getString(2131821385), context.getString(2131821387), context.getString(2131821386)));
        CountryList.countries.add(new Country(context.getString(2131820888), context.getString(2131820890), context.getString(2131820889)));
        CountryList.countries.add(new Country(context.getString(2131820891), context.getString(2131820893), context.getString(2131820892)));
        CountryList.countries.add(new Country(context.getString(2131820897), context.getString(2131820899), context.getString(2131820898)));
        CountryList.countries.add(new Country(context.getString(2131820900), context.getString(2131820902), context.getString(2131820901)));
        CountryList.countries.add(new Country(context.getString(2131820903), context.getString(2131820905), context.getString(2131820904)));
        CountryList.countries.add(new Country(context.getString(2131820906), context.getString(2131820908), context.getString(2131820907)));
        CountryList.countries.add(new Country(context.getString(2131820909), context.getString(2131820911), context.getString(2131820910)));
        CountryList.countries.add(new Country(context.getString(2131820912), context.getString(2131820914), context.getString(2131820913)));
        CountryList.countries.add(new Country(context.getString(2131820915), context.getString(2131820917), context.getString(2131820916)));
        CountryList.countries.add(new Country(context.getString(2131820918), context.getString(2131820920), context.getString(2131820919)));
        CountryList.countries.add(new Country(context.getString(2131821388), context.getString(2131821390), context.getString(2131821389)));
        CountryList.countries.add(new Country(context.getString(2131820921), context.getString(2131820923), context.getString(2131820922)));
        CountryList.countries.add(new Country(context.getString(2131820924), context.getString(2131820926), context.getString(2131820925)));
        CountryList.countries.add(new Country(context.getString(2131820927), context.getString(2131820929), context.getString(2131820928)));
        CountryList.countries.add(new Country(context.getString(2131820930), context.getString(2131820932), context.getString(2131820931)));
        CountryList.countries.add(new Country(context.getString(2131820933), context.getString(2131820935), context.getString(2131820934)));
        CountryList.countries.add(new Country(context.getString(2131820936), context.getString(2131820938), context.getString(2131820937)));
        CountryList.countries.add(new Country(context.getString(2131820939), context.getString(2131820941), context.getString(2131820940)));
        CountryList.countries.add(new Country(context.getString(2131820942), context.getString(2131820944), context.getString(2131820943)));
        CountryList.countries.add(new Country(context.getString(2131820945), context.getString(2131820947), context.getString(2131820946)));
        CountryList.countries.add(new Country(context.getString(2131820948), context.getString(2131820950), context.getString(2131820949)));
        CountryList.countries.add(new Country(context.getString(2131820951), context.getString(2131820953), context.getString(2131820952)));
        CountryList.countries.add(new Country(context.getString(2131820954), context.getString(2131820956), context.getString(2131820955)));
        CountryList.countries.add(new Country(context.getString(2131820957), context.getString(2131820959), context.getString(2131820958)));
        CountryList.countries.add(new Country(context.getString(2131820960), context.getString(2131820962), context.getString(2131820961)));
        CountryList.countries.add(new Country(context.getString(2131820963), context.getString(2131820965), context.getString(2131820964)));
        CountryList.countries.add(new Country(context.getString(2131820966), context.getString(2131820968), context.getString(2131820967)));
        CountryList.countries.add(new Country(context.getString(2131820969), context.getString(2131820971), context.getString(2131820970)));
        CountryList.countries.add(new Country(context.getString(2131820972), context.getString(2131820974), context.getString(2131820973)));
        CountryList.countries.add(new Country(context.getString(2131820975), context.getString(2131820977), context.getString(2131820976)));
        CountryList.countries.add(new Country(context.getString(2131820978), context.getString(2131820980), context.getString(2131820979)));
        CountryList.countries.add(new Country(context.getString(2131820981), context.getString(2131820983), context.getString(2131820982)));
        CountryList.countries.add(new Country(context.getString(2131820984), context.getString(2131820986), context.getString(2131820985)));
        CountryList.countries.add(new Country(context.getString(2131820987), context.getString(2131820989), context.getString(2131820988)));
        CountryList.countries.add(new Country(context.getString(2131820996), context.getString(2131820998), context.getString(2131820997)));
        // The two entries on these lines are added with the higher base id first (2131821005
        // before 2131821002). As with the other swaps in this sequence, only a tie between their
        // names in the collator comparison could make that order show up in the returned list.
        CountryList.countries.add(new Country(context.getString(2131821005), context.getString(2131821007), context.getString(2131821006)));
        CountryList.countries.add(new Country(context.getString(2131821002), context.getString(2131821004), context.getString(2131821003)));
        CountryList.countries.add(new Country(context.getString(2131821008), context.getString(2131821010), context.getString(2131821009)));
        CountryList.countries.add(new Country(context.getString(2131821011), context.getString(2131821013), context.getString(2131821012)));
        CountryList.countries.add(new Country(context.getString(2131821017), context.getString(2131821019), context.getString(2131821018)));
        CountryList.countries.add(new Country(context.getString(2131821020), context.getString(2131821022), context.getString(2131821021)));
        CountryList.countries.add(new Country(context.getString(2131821023), context.getString(2131821025), context.getString(2131821024)));
        CountryList.countries.add(new Country(context.getString(2131821026), context.getString(2131821028), context.getString(2131821027)));
        CountryList.countries.add(new Country(context.getString(2131821029), context.getString(2131821031), context.getString(2131821030)));
        CountryList.countries.add(new Country(context.getString(2131821032), context.getString(2131821034), context.getString(2131821033)));
        CountryList.countries.add(new Country(context.getString(2131821035), context.getString(2131821037), context.getString(2131821036)));
        CountryList.countries.add(new Country(context.getString(2131821038), context.getString(2131821040), context.getString(2131821039)));
        CountryList.countries.add(new Country(context.getString(2131821041), context.getString(2131821043), context.getString(2131821042)));
        CountryList.countries.add(new Country(context.getString(2131821044), context.getString(2131821046), context.getString(2131821045)));
        CountryList.countries.add(new Country(context.getString(2131821047), context.getString(2131821049), context.getString(2131821048)));
        CountryList.countries.add(new Country(context.getString(2131821050), context.getString(2131821052), context.getString(2131821051)));
        // Nothing in the method checks for duplicate entries. If two add calls used the same three
        // ids, or two resources held the same name, both Country objects would be kept. After
        // sorting they would sit next to each other in insertion order, because the comparator
        // returns 0 for equal names.
        CountryList.countries.add(new Country(context.getString(2131820894), context.getString(2131820896), context.getString(2131820895)));
        CountryList.countries.add(new Country(context.getString(2131821053), context.getString(2131821055), context.getString(2131821054)));
        CountryList.countries.add(new Country(context.getString(2131821056), context.getString(2131821058), context.getString(2131821057)));
        CountryList.countries.add(new Country(context.getString(2131821062), context.getString(2131821064), context.getString(2131821063)));
        CountryList.countries.add(new Country(context.getString(2131821065), context.getString(2131821067), context.getString(2131821066)));
        CountryList.countries.add(new Country(context.getString(2131821068), context.getString(2131821070), context.getString(2131821069)));
        CountryList.countries.add(new Country(context.getString(2131821071), context.getString(2131821073), context.getString(2131821072)));
        CountryList.countries.add(new Country(context.getString(2131821074), context.getString(2131821076), context.getString(2131821075)));
        CountryList.countries.add(new Country(context.getString(2131821077), context.getString(2131821079), context.getString(2131821078)));
        CountryList.countries.add(new Country(context.getString(2131821080), context.getString(2131821082), context.getString(2131821081)));
        CountryList.countries.add(new Country(context.getString(2131821083), context.getString(2131821085), context.getString(2131821084)));
        CountryList.countries.add(new Country(context.getString(2131821086), context.getString(2131821088), context.getString(2131821087)));
        CountryList.countries.add(new Country(context.getString(2131821089), context.getString(2131821091), context.getString(2131821090)));
        CountryList.countries.add(new Country(context.getString(2131821092), context.getString(2131821094), context.getString(2131821093)));
        CountryList.countries.add(new Country(context.getString(2131821095), context.getString(2131821097), context.getString(2131821096)));
        CountryList.countries.add(new Country(context.getString(2131821098), context.getString(2131821100), context.getString(2131821099)));
        CountryList.countries.add(new Country(context.getString(2131821101), context.getString(2131821103), context.getString(2131821102)));
        CountryList.countries.add(new Country(context.getString(2131821104), context.getString(2131821106), context.getString(2131821105)));
        CountryList.countries.add(new Country(context.getString(2131821107), context.getString(2131821109), context.getString(2131821108)));
        CountryList.countries.add(new Country(context.getString(2131821110), context.getString(2131821112), context.getString(2131821111)));
        CountryList.countries.add(new Country(context.getString(2131821113), context.getString(2131821115), context.getString(2131821114)));
        CountryList.countries.add(new Country(context.getString(2131821116), context.getString(2131821118), context.getString(2131821117)));
        CountryList.countries.add(new Country(context.getString(2131821119), context.getString(2131821121), context.getString(2131821120)));
        CountryList.countries.add(new Country(context.getString(2131821122), context.getString(2131821124), context.getString(2131821123)));
        CountryList.countries.add(new Country(context.getString(2131821125), context.getString(2131821127), context.getString(2131821126)));
        CountryList.countries.add(new Country(context.getString(2131821128), context.getString(2131821130), context.getString(2131821129)));
        CountryList.countries.add(new Country(context.getString(2131821131), context.getString(2131821133), context.getString(2131821132)));
        CountryList.countries.add(new Country(context.getString(2131821134), context.getString(2131821136), context.getString(2131821135)));
        CountryList.countries.add(new Country(context.getString(2131821137), context.getString(2131821139), context.getString(2131821138)));
        CountryList.countries.add(new Country(context.getString(2131821140), context.getString(2131821142), context.getString(2131821141)));
        CountryList.countries.add(new Country(context.getString(2131821143), context.getString(2131821145), context.getString(2131821144)));
        CountryList.countries.add(new Country(context.getString(2131821146), context.getString(2131821148), context.getString(2131821147)));
        CountryList.countries.add(new Country(context.getString(2131821149), context.getString(2131821151), context.getString(2131821150)));
        CountryList.countries.add(new Country(context.getString(2131821152), context.getString(2131821154), context.getString(2131821153)));
        CountryList.countries.add(new Country(context.getString(2131821155), context.getString(2131821157), context.getString(2131821156)));
        CountryList.countries.add(new Country(context.getString(2131821158), context.getString(2131821160), context.getString(2131821159)));
        CountryList.countries.add(new Country(context.getString(2131821161), context.getString(2131821163), context.getString(2131821162)));
        CountryList.countries.add(new Country(context.getString(2131821167), context.getString(2131821169), context.getString(2131821168)));
        CountryList.countries.add(new Country(context.getString(2131821164), context.getString(2131821166), context.getString(2131821165)));
        CountryList.countries.add(new Country(context.getString(2131821170), context.getString(2131821172), context.getString(2131821171)));
        CountryList.countries.add(new Country(context.getString(2131821176), context.getString(2131821178), context.getString(2131821177)));
        CountryList.countries.add(new Country(context.getString(2131821173), context.getString(2131821175), context.getString(2131821174)));
        CountryList.countries.add(new Country(context.getString(2131821179), context.getString(2131821181), context.getString(2131821180)));
        CountryList.countries.add(new Country(context.getString(2131821182), context.getString(2131821184), context.getString(2131821183)));
        CountryList.countries.add(new Country(context.getString(2131821185), context.getString(2131821187), context.getString(2131821186)));
        CountryList.countries.add(new Country(context.getString(2131821188), context.getString(2131821190), context.getString(2131821189)));
        CountryList.countries.add(new Country(context.getString(2131821191), context.getString(2131821193), context.getString(2131821192)));
        CountryList.countries.add(new Country(context.getString(2131821194), context.getString(2131821196), context.getString(2131821195)));
        CountryList.countries.add(new Country(context.getString(2131821197), context.getString(2131821199), context.getString(2131821198)));
        CountryList.countries.add(new Country(context.getString(2131821200), context.getString(2131821202), context.getString(2131821201)));
        CountryList.countries.add(new Country(context.getString(2131821203), context.getString(2131821205), context.getString(2131821204)));
        CountryList.countries.add(new Country(context.getString(2131821206), context.getString(2131821208), context.getString(2131821207)));
        CountryList.countries.add(new Country(context.getString(2131821212), context.getString(2131821214), context.getString(2131821213)));
        CountryList.countries.add(new Country(context.getString(2131821218), context.getString(2131821220), context.getString(2131821219)));
        CountryList.countries.add(new Country(context.getString(2131821221), context.getString(2131821223), context.getString(2131821222)));
        CountryList.countries.add(new Country(context.getString(2131821224), context.getString(2131821226), context.getString(2131821225)));
        CountryList.countries.add(new Country(context.getString(2131821227), context.getString(2131821229), context.getString(2131821228)));
        CountryList.countries.add(new Country(context.getString(2131821233), context.getString(2131821235), context.getString(2131821234)));
        CountryList.countries.add(new Country(context.getString(2131821236), context.getString(2131821238), context.getString(2131821237)));
        CountryList.countries.add(new Country(context.getString(2131821239), context.getString(2131821241), context.getString(2131821240)));
        CountryList.countries.add(new Country(context.getString(2131821242), context.getString(2131821244), context.getString(2131821243)));
        CountryList.countries.add(new Country(context.getString(2131821245), context.getString(2131821247), context.getString(2131821246)));
        CountryList.countries.add(new Country(context.getString(2131821248), context.getString(2131821250), context.getString(2131821249)));
        CountryList.countries.add(new Country(context.getString(2131821251), context.getString(2131821253), context.getString(2131821252)));
        CountryList.countries.add(new Country(context.getString(2131821254), context.getString(2131821256), context.getString(2131821255)));
        CountryList.countries.add(new Country(context.getString(2131821257), context.getString(2131821259), context.getString(2131821258)));
        CountryList.countries.add(new Country(context.getString(2131821260), context.getString(2131821262), context.getString(2131821261)));
        CountryList.countries.add(new Country(context.getString(2131821263), context.getString(2131821265), context.getString(2131821264)));
        CountryList.countries.add(new Country(context.getString(2131821266), context.getString(2131821268), context.getString(2131821267)));
        CountryList.countries.add(new Country(context.getString(2131821269), context.getString(2131821271), context.getString(2131821270)));
        CountryList.countries.add(new Country(context.getString(2131821272), context.getString(2131821274), context.getString(2131821273)));
        CountryList.countries.add(new Country(context.getString(2131821275), context.getString(2131821277), context.getString(2131821276)));
        CountryList.countries.add(new Country(context.getString(2131821281), context.getString(2131821283), context.getString(2131821282)));
        CountryList.countries.add(new Country(context.getString(2131821284), context.getString(2131821286), context.getString(2131821285)));
        CountryList.countries.add(new Country(context.getString(2131821293), context.getString(2131821295), context.getString(2131821294)));
        CountryList.countries.add(new Country(context.getString(2131821296), context.getString(2131821298), context.getString(2131821297)));
        CountryList.countries.add(new Country(context.getString(2131821299), context.getString(2131821301), context.getString(2131821300)));
        CountryList.countries.add(new Country(context.getString(2131821302), context.getString(2131821304), context.getString(2131821303)));
        CountryList.countries.add(new Country(context.getString(2131821305), context.getString(2131821307), context.getString(2131821306)));
        CountryList.countries.add(new Country(context.getString(2131821308), context.getString(2131821310), context.getString(2131821309)));
        CountryList.countries.add(new Country(context.getString(2131821311), context.getString(2131821313), context.getString(2131821312)));
        CountryList.countries.add(new Country(context.getString(2131821314), context.getString(2131821316), context.getString(2131821315)));
        CountryList.countries.add(new Country(context.getString(2131821317), context.getString(2131821319), context.getString(2131821318)));
        CountryList.countries.add(new Country(context.getString(2131821320), context.getString(2131821322), context.getString(2131821321)));
        CountryList.countries.add(new Country(context.getString(2131821323), context.getString(2131821325), context.getString(2131821324)));
        CountryList.countries.add(new Country(context.getString(2131821326), context.getString(2131821328), context.getString(2131821327)));
        CountryList.countries.add(new Country(context.getString(2131821329), context.getString(2131821331), context.getString(2131821330)));
        CountryList.countries.add(new Country(context.getString(2131821332), context.getString(2131821334), context.getString(2131821333)));
        CountryList.countries.add(new Country(context.getString(2131821335), context.getString(2131821337), context.getString(2131821336)));
        CountryList.countries.add(new Country(context.getString(2131821338), context.getString(2131821340), context.getString(2131821339)));
        CountryList.countries.add(new Country(context.getString(2131821343), context.getString(2131821345), context.getString(2131821344)));
        CountryList.countries.add(new Country(context.getString(2131821349), context.getString(2131821351), context.getString(2131821350)));
        CountryList.countries.add(new Country(context.getString(2131821352), context.getString(2131821354), context.getString(2131821353)));
        // This and the next two entries reuse base ids lower than the ones just before them
        // (2131821278, 2131821290, 2131821346), filling gaps left earlier in the sequence. Because
        // the sort runs only after the last add, the list is in plain insertion order until then.
        // Any code reading the countries field while this method is still running would see that
        // unsorted state.
        CountryList.countries.add(new Country(context.getString(2131821278), context.getString(2131821280), context.getString(2131821279)));
        CountryList.countries.add(new Country(context.getString(2131821290), context.getString(2131821292), context.getString(2131821291)));
        CountryList.countries.add(new Country(context.getString(2131821346), context.getString(2131821348), context.getString(2131821347)));
        CountryList.countries.add(new Country(context.getString(2131821355), context.getString(2131821357), context.getString(2131821356)));
        CountryList.countries.add(new Country(context.getString(2131821358), context.getString(2131821360), context.getString(2131821359)));
        CountryList.countries.add(new Country(context.getString(2131821361), context.getString(2131821363), context.getString(2131821362)));
        CountryList.countries.add(new Country(context.getString(2131821364), context.getString(2131821366), context.getString(2131821365)));
        CountryList.countries.add(new Country(context.getString(2131821367), context.getString(2131821369), context.getString(2131821368)));
        CountryList.countries.add(new Country(context.getString(2131821370), context.getString(2131821372), context.getString(2131821371)));
        CountryList.countries.add(new Country(context.getString(2131821373), context.getString(2131821375), context.getString(2131821374)));
        CountryList.countries.add(new Country(context.getString(2131821376), context.getString(2131821378), context.getString(2131821377)));
        CountryList.countries.add(new Country(context.getString(2131821379), context.getString(2131821381), context.getString(2131821380)));
        CountryList.countries.add(new Country(context.getString(2131821382), context.getString(2131821384), context.getString(2131821383)));
        CountryList.countries.add(new Country(context.getString(2131821391), context.getString(2131821393), context.getString(2131821392)));
        CountryList.countries.add(new Country(context.getString(2131821394), context.getString(2131821396), context.getString(2131821395)));
        CountryList.countries.add(new Country(context.getString(2131821397), context.getString(2131821399), context.getString(2131821398)));
        CountryList.countries.add(new Country(context.getString(2131821400), context.getString(2131821402), context.getString(2131821401)));
        CountryList.countries.add(new Country(context.getString(2131821403), context.getString(2131821405), context.getString(2131821404)));
        CountryList.countries.add(new Country(context.getString(2131821406), context.getString(2131821408), context.getString(2131821407)));
        CountryList.countries.add(new Country(context.getString(2131821409), context.getString(2131821411), context.getString(2131821410)));
        CountryList.countries.add(new Country(context.getString(2131821412), context.getString(2131821414), context.getString(2131821413)));
        CountryList.countries.add(new Country(context.getString(2131821415), context.getString(2131821417), context.getString(2131821416)));
        CountryList.countries.add(new Country(context.getString(2131821424), context.getString(2131821426), context.getString(2131821425)));
        CountryList.countries.add(new Country(context.getString(2131821418), context.getString(2131821420), context.getString(2131821419)));
        CountryList.countries.add(new Country(context.getString(2131821427), context.getString(2131821429), context.getString(2131821428)));
        CountryList.countries.add(new Country(context.getString(2131821421), context.getString(2131821423), context.getString(2131821422)));
        CountryList.countries.add(new Country(context.getString(2131821433), context.getString(2131821435), context.getString(2131821434)));
        CountryList.countries.add(new Country(context.getString(2131821430), context.getString(2131821432), context.getString(2131821431)));
        CountryList.countries.add(new Country(context.getString(2131821436), context.getString(2131821438), context.getString(2131821437)));
        CountryList.countries.add(new Country(context.getString(2131821439), context.getString(2131821441), context.getString(2131821440)));
        CountryList.countries.add(new Country(context.getString(2131821442), context.getString(2131821444), context.getString(2131821443)));
        CountryList.countries.add(new Country(context.getString(2131821014), context.getString(2131821016), context.getString(2131821015)));
        CountryList.countries.add(new Country(context.getString(2131821445), context.getString(2131821447), context.getString(2131821446)));
        CountryList.countries.add(new Country(context.getString(2131821448), context.getString(2131821450), context.getString(2131821449)));
        CountryList.countries.add(new Country(context.getString(2131821451), context.getString(2131821453), context.getString(2131821452)));
        CountryList.countries.add(new Country(context.getString(2131821454), context.getString(2131821456), context.getString(2131821455)));
        CountryList.countries.add(new Country(context.getString(2131821457), context.getString(2131821459), context.getString(2131821458)));
        CountryList.countries.add(new Country(context.getString(2131821460), context.getString(2131821462), context.getString(2131821461)));
        // From here to the last add call, every entry fills a gap skipped earlier in the ascending
        // run. For example, 2131820741 was passed over between the first two entries. These
        // trailing entries are sorted into place together with all the others.
        CountryList.countries.add(new Country(context.getString(2131820741), context.getString(2131820743), context.getString(2131820742)));
        CountryList.countries.add(new Country(context.getString(2131820750), context.getString(2131820752), context.getString(2131820751)));
        CountryList.countries.add(new Country(context.getString(2131820828), context.getString(2131820830), context.getString(2131820829)));
        CountryList.countries.add(new Country(context.getString(2131820990), context.getString(2131820992), context.getString(2131820991)));
        CountryList.countries.add(new Country(context.getString(2131820993), context.getString(2131820995), context.getString(2131820994)));
        CountryList.countries.add(new Country(context.getString(2131820999), context.getString(2131821001), context.getString(2131821000)));
        CountryList.countries.add(new Country(context.getString(2131821059), context.getString(2131821061), context.getString(2131821060)));
        CountryList.countries.add(new Country(context.getString(2131821209), context.getString(2131821211), context.getString(2131821210)));
        CountryList.countries.add(new Country(context.getString(2131821215), context.getString(2131821217), context.getString(2131821216)));
        CountryList.countries.add(new Country(context.getString(2131821230), context.getString(2131821232), context.getString(2131821231)));
        CountryList.countries.add(new Country(context.getString(2131821287), context.getString(2131821289), context.getString(2131821288)));
        // This is the last add call; at this point the list holds 242 Country objects in insertion
        // order, none yet sorted.
        CountryList.countries.add(new Country(context.getString(2131821341), context.getString(2131821342), context.getString(2131821339)));
        // Sort by name using the collation rules of the current locale.
        Collections.sort(CountryList.countries, new Comparator() {
            // Implements the raw Comparator interface, so compare receives plain Object arguments
            // and must cast them itself. The anonymous class keeps a reference to the context
            // parameter, but the comparator is passed straight to Collections.sort and is not
            // stored, so that reference is dropped when the sort returns. Each comparison looks up
            // a Collator and reads the configuration again. A merge sort of 242 elements needs on
            // the order of 242 × log2 242 ≈ 242 × 8 ≈ 1,900 comparisons at most, and each one
            // repeats that work.
            @Override
            public final int compare(Object left, Object right) {
                // These casts cannot fail during this sort, because the list being sorted was just
                // filled only with Country objects. Any other element type would raise
                // ClassCastException partway through Collections.sort, leaving the list partly
                // reordered.
                Country first = (Country) left;
                // The result follows the Comparator contract: negative when first should come
                // before second, zero for names the collator treats as equal, and positive
                // otherwise. Collections.sort uses only the sign of the result.
                Country second = (Country) right;
                // The local copy is a plain alias. The anonymous class can read the method
                // parameter context only because that parameter is never reassigned, which makes
                // it effectively final.
                Context localeContext = context;
                // Builds a Locale from just the language and country of the configuration's
                // locale, dropping any variant. For en_US this gives new Locale("en", "US"), and a
                // language-only locale such as fr gives new Locale("fr", ""). Collator ordering
                // differs from String.compareTo. For example, compareTo puts "Banana" before
                // "apple" because 'B' (66) is below 'a' (97), and puts "Éclair" after "Zebra"
                // because 'É' (201) is above 'Z' (90). An English collator orders both pairs the
                // other way round, by base letter first.
                return Collator.getInstance(new Locale(localeContext.getResources().getConfiguration().locale.getLanguage(), localeContext.getResources().getConfiguration().locale.getCountry())).compare(first.getName(), second.getName());
            }
        });
        // Returns the very object stored in the countries field, so sorting, adding or removing
        // through the returned list also changes what the field exposes, and the reverse holds as
        // well.
        return CountryList.countries;
    }
}
