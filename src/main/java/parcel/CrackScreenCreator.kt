package parcel

/** CrackScreen's CREATOR: the model is Serializable and nothing reads this. */
class CrackScreenCreator
