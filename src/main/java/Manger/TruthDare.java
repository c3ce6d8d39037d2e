/*
 * Holds the built-in question and task texts as eight public string arrays: one truth list and one
 * dare list for each of four groups, kids, boys, girls and adults. The arrays are instance fields,
 * so code reads them through a TruthDare object, and each new object gets its own arrays whose
 * elements can be overwritten. Lengths differ from array to array, so any index must be bounded by
 * the length of the array it reads. The texts contain curly quotes and apostrophes, so the source
 * must be compiled as UTF-8 to keep them intact.
 */
package Manger;

public class TruthDare
{
    /**
     * 11 entries, indexes 0 to 10. It is declared with the brackets after the name, which Java
     * treats the same as String[]. Its first entry is the same text that opens six of the other
     * arrays.
     */
    public String KidTruth[]={
            "Act Like Monkey..",
            "What is your favourite color?",
            "What is your favourite animal?",
            "What is your favourite food?",
            "What is your favourite school subject?",
            "Who is your favourite teacher, and why?",
            "What is your favourite song?",
            "Who is your favourite Disney character?",
            "What is your favourite TV show?",
            "What is your pet’s name?",
            "What is your shoe size?"};

    /**
     * 35 entries, the longest dare list. Unlike the other seven arrays, it does not start with
     * that shared first text.
     */
    public String KidDare[]={
            "In a funny voice, sing your favorite",
            "Add “Whoa … that’s good!” for the next 15 minutes after everything you say",
            "Ask your neighbor for toilet paper roll",
            "Moonwalk across the floor.",
            "Lick your elbow.",
            "Spin around 10 times and then try to walk straight.",
            "Try not to laugh as the other kids try their best to make you laugh for a minute.",
            "Balance a spoon on your nose for 20 seconds.",
            "Say the alphabet backwards.",
            "Try not to blink for a minute.",
            "Try to lick your nose.",
            "Act like a monkey or a dog.",
            "Go out and dance ",
            "Pose like your favorite model and do a ramp walk on the sidewalk.",
            "Dance like crazy on your favorite song.",
            "Attempt doing 10 pushups at a stretch.",
            "Eat a plate of any dish available without using hands.",
            "Try to stand on your hands.",
            "Do Mickey Mouse impression.",
            "Roar like a lion.",
            "Make up a random poem and sing it aloud.",
            "Run around the house three times.",
            "Act like a cat or a dog",
            "Try to dress your pet.",
            "Act and talk like a robot.",
            "Try not to blink for 30 seconds.",
            "Try putting your leg behind your head.",
            "Hug your mailbox or a tree for a minute.",
            "Put ice cubes inside your shirt while it is tucked in.",
            "Stand on your head for 10 seconds.",
            "Try to lick your elbow.",
            "Balance a spoon on your nose for 10 second.",
            "Smell a dirty sock for ten seconds",
            "Hold an ice cube in your hand until it melts.",
            "Act like a gorilla for one minute."};

    /**
     * 25 entries. GirlTruth holds the same texts in the same order, but it is a separate array, so
     * editing one leaves the other unchanged.
     */
    public String BoyTruth[]={
            "Act Like Monkey..",
            "What was your childhood nickname?",
            "What is your favourite movie?",
            "What is the most embarrassing picture of you?",
            "Who is your crush?",
            "What makes you furious?",
            "What makes you happy?",
            "What is your favorite sandwich?",
            "Do you prefer cats, dogs, or neither?",
            "What is your favorite month and why?",
            "Do you prefer talking or texting?",
            "Have you ever been to the zoo?",
            "What was the last thing you ate?",
            "How many boyfriends (or girlfriends) have you had?",
            "Have you ever cheated on any test?",
            "Who is your best looking teacher that you have ever had?",
            "What is your real GPA?",
            "Who is the best roommate that you have ever had?",
            "What is the most annoying thing that your roommate has ever done?",
            "Who is your favourite in-law?",
            "Where is your favourite place to be kissed?",
            "What is your biggest fear in a relationship?",
            "What is your favourite movie?",
            "What is your weirdest habit?",
            "What is your biggest turn off in a partner?"};

    /**
     * 12 entries, the shortest array. An index drawn from BoyTruth's length of 25 could run past
     * it, so each index must be picked from the length of the array being read.
     */
    public String BoyDare[]={
            "Act Like Monkey..",
            "Pose like your favorite model and do a ramp walk on the sidewalk.",
            "Write your name on the floor with your tongue.",
            "Run in place and clap your hands for 5 minutes.",
            "Making “coo” sounds like a baby, suck on your toe.",
            "Wash your hands with toothpaste.",
            "Brush your teeth with soap",
            "Go outside, get in your car and honk the horn 10 times.",
            "Every time someone tells a truth, yell, “liar.”Wear your clothes backward for the duration of the game.",
            "Kiss the person to your right on the cheek.",
            "Call the nearest gas station and ask them if they sell hemorrhoid cream",
            "Close your eyes and let everyone draw on you for 5 minutes"};

    /**
     * The same 25 texts, in the same order, as BoyTruth.
     */
    public String GirlTruth[]={
            "Act Like Monkey..",
            "What was your childhood nickname?",
            "What is your favourite movie?",
            "What is the most embarrassing picture of you?",
            "Who is your crush?",
            "What makes you furious?",
            "What makes you happy?",
            "What is your favorite sandwich?",
            "Do you prefer cats, dogs, or neither?",
            "What is your favorite month and why?",
            "Do you prefer talking or texting?",
            "Have you ever been to the zoo?",
            "What was the last thing you ate?",
            "How many boyfriends (or girlfriends) have you had?",
            "Have you ever cheated on any test?",
            "Who is your best looking teacher that you have ever had?",
            "What is your real GPA?",
            "Who is the best roommate that you have ever had?",
            "What is the most annoying thing that your roommate has ever done?",
            "Who is your favourite in-law?",
            "Where is your favourite place to be kissed?",
            "What is your biggest fear in a relationship?",
            "What is your favourite movie?",
            "What is your weirdest habit?",
            "What is your biggest turn off in a partner?"};

    /**
     * 19 entries. Index 1 holds the same pose-and-walk text as BoyDare and AdultDare, and KidDare
     * has it at index 13.
     */
    public String GirlDare[]={
            "Act Like Monkey..",
            "Pose like your favorite model and do a ramp walk on the sidewalk.",
            "Stand up and dance the twist until your next turn.",
            "Name the person in the room who you think is the best dressed.",
            "Name the person in the room who you think is the worst dressed.",
            "Paint your eyebrows with mayonnaise",
            "Eat a blade of grass.",
            "Eat a s’more made with peanut butter, saltines and ketchup.",
            "Peel a banana using only your feet and toes.",
            "Mix orange juice with soda and drink it,",
            "Rub the top of everyone’s head for 1-minute a piece.",
            "Do an impression of your favorite celebrity",
            "Go grab a broom and do your best tango",
            "Give a 3 minute stand-up comedy routine",
            "Sing the alphabet without moving your mouth",
            "Yell out the first word that comes to your mind right now",
            "call the pizza place and order 300 sardine pizzas",
            "Close your eyes until it’s your turn again",
            "ump up and down until it’s your turn again"};

    /**
     * 22 entries, indexes 0 to 21.
     */
    public String AdultTruth[]={
            "Act Like Monkey..",
            "What is your biggest fear in a relationship?",
            "What is the perfect first day?",
            "What was your first impression of your spouse?",
            "Would you rather be a horse or a cow?",
            "What is your favourite cartoon from your generation?",
            "What is the funniest thing your grandparents have ever said?",
            "What is the best dish that you mom makes for dinner?",
            "Describe what you would like me to do to you.",
            "Have you ever snuck anyone into to the house?",
            "What is your least favorite thing about family gatherings?",
            "What is a bad habit that you have?",
            "Where is your favorite place to shop?",
            "Do you have a weird collection?",
            "Have you ever lied to get a job?",
            "What was the worst gift you ever received?",
            "Have you ever fallen asleep in church?",
            "Have you ever cheated on a test?",
            "What is your guilty pleasure?",
            "What is your favorite holiday?",
            "What makes you cry?",
            "What makes you laugh?"};

    /**
     * 28 entries, indexes 0 to 27. With 28 dares against 22 truths, a single index chosen for both
     * adult lists can overrun AdultTruth.
     */
    public String AdultDare[]={
            "Act Like Monkey..",
            "Pose like your favorite model and do a ramp walk on the sidewalk.",
            "Act like a cheerleader and do a cheer about the host of the party.",
            "Describe to the group what your last bathroom experience was like.",
            "Eat a teaspoonful of soy sauce.",
            "Let the person to the left of you give you a creative hairstyle.",
            "Drink a glass of water with a smashed-up banana mixed in it.",
            "Call Wal-Mart and ask if they sell livestock.",
            "Go outside and kiss the ground.",
            "Kiss each toe in the room individually",
            "Do the Chicken Dance on Facebook Live for 10-minutes.",
            "Close your eyes and send a blind text to a random person",
            "Break dance",
            "Make up a story about the item to your right",
            "Do your best president impression",
            "Go a whole minute without blinking",
            "Say the alphabet backwards in 30 seconds",
            "Do 10 jumping jacks, and then do 10 pushups",
            "Spin around 10 times, when you get done try to walk in a straight line",
            "Act like an old lady or an old man",
            "Do the silliest dance that you can think of",
            "Eat a raw egg",
            "Take a shower fully clothed",
            "Give the person to your right a hickie",
            "Speak like Tony Montana for the next 10 minutes",
            "Floss the teeth of the person to your left",
            "Run down the street in only your underwear",
            "Take a shot off of the person to your right"};
}
