package creator

/** TimeBomb's CREATOR: the model is Serializable and nothing reads this. */
class TimeBombCreator
