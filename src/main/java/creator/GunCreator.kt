package creator

/** Gun's CREATOR: the model is Serializable and nothing reads this. */
class GunCreator
